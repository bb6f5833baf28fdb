package com.androidx.lv.base.utils;

import android.os.Environment;

import com.androidx.lv.base.BaseApp;

/**
 * Where the app keeps its files.
 */
public class PlayPathUtils {
    public static String getPicSavePath() {
        return BaseApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/mh/";
    }
}

/*
 * Resolves drawable and colour resources through the application context, so callers need no
 * Context of their own.
 */
package com.androidx.lv.base.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.androidx.lv.base.BaseApp;

public class ResourcesUtils {
    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(BaseApp.getInstance(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(BaseApp.getInstance(), id);
    }
}

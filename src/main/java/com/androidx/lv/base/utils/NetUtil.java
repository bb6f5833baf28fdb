/*
 * Checks connectivity through the application context. It gives false when there is no
 * ConnectivityManager, no active network, or a network that isn't connected.
 */
package com.androidx.lv.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.androidx.lv.base.BaseApp;

public class NetUtil {
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

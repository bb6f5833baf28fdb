package com.androidx.lv.base;

import android.app.Application;

/**
 * The app's Application. Keeps the application context for the base library's utils.
 */
public class BaseApp extends Application {
    public static int flag;
    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApp getInstance() {
        return instance;
    }
}

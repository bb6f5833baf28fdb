/*
 * Application class extending BaseApp with one mutable static int, weekDay.
 */
package com.miveza.mh;

import com.androidx.lv.base.BaseApp;

/**
 * The application.
 */
public class App extends BaseApp {
    public static int weekDay;
}

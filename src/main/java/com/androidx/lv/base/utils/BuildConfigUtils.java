package com.androidx.lv.base.utils;

/**
 * The configured server lines: the setting "mh.lines" (comma-separated base URLs), this machine by
 * default.
 */
public class BuildConfigUtils {
    public static String[] getChoiceLines() {
        return System.getProperty("mh.lines", "http://localhost:8080").split(",");
    }
}

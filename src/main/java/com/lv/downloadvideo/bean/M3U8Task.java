package com.lv.downloadvideo.bean;

/**
 * A video download: its URL, its state and its progress as a fraction.
 */
public class M3U8Task {
    private String url;
    private int state;
    private float progress;

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }
}

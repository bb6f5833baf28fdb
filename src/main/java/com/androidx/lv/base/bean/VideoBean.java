package com.androidx.lv.base.bean;

import java.util.List;

/**
 * A video: title, cover images, watch count and play time in seconds.
 */
public class VideoBean {
    private String title;
    private List<String> coverImg;
    private List<String> verticalImg;
    private int fakeWatchNum;
    private int playTime;

    public String getTitle() {
        return title;
    }

    public List<String> getCoverImg() {
        return coverImg;
    }

    public List<String> getVerticalImg() {
        return verticalImg;
    }

    public int getFakeWatchNum() {
        return fakeWatchNum;
    }

    public int getPlayTime() {
        return playTime;
    }
}

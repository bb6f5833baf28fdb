package com.miveza.mh.bean;

import com.androidx.lv.base.bean.VideoBean;
import com.lv.downloadvideo.bean.M3U8Task;

/**
 * A downloaded video row: the video, its edit state (0 none, 1 unselected, else selected) and its
 * download task.
 */
public class DownloadVideoBean {
    private VideoBean videoBean;
    private int editState;
    private M3U8Task m3U8Task;

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public int getEditState() {
        return editState;
    }

    public M3U8Task getM3U8Task() {
        return m3U8Task;
    }

    public void setM3U8Task(M3U8Task m3U8Task) {
        this.m3U8Task = m3U8Task;
    }
}

package com.androidx.lv.base.bean;

import java.util.Date;

/**
 * One ad: the place it belongs to, its image path, its link and the window it is shown in.
 */
public class AdInfoBean {
    private int adId;
    private String placeId;
    private String adName;
    private String adImage;
    private String adJump;
    private Date adStartTime;
    private Date adStopTime;

    public int getAdId() {
        return adId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdImage() {
        return adImage;
    }

    public String getAdJump() {
        return adJump;
    }

    public Date getAdStartTime() {
        return adStartTime;
    }

    public Date getAdStopTime() {
        return adStopTime;
    }
}

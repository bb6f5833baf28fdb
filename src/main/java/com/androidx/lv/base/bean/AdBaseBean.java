package com.androidx.lv.base.bean;

/**
 * An ad place: its id and its enum name (START, INDEXBANNER, ...).
 */
public class AdBaseBean {
    private String id;
    private String adPlaceEnum;

    public String getId() {
        return id;
    }

    public String getAdPlaceEnum() {
        return adPlaceEnum;
    }
}

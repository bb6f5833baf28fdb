package com.androidx.lv.base.bean;

import java.util.List;

/**
 * The ad places and the ads of all places.
 */
public class AdListBean {
    private List<AdBaseBean> advertisementPlaces;
    private List<AdInfoBean> advertisementInfos;

    public List<AdBaseBean> getAdvertisementPlaces() {
        return advertisementPlaces;
    }

    public List<AdInfoBean> getAdvertisementInfos() {
        return advertisementInfos;
    }
}

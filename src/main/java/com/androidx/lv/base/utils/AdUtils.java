package com.androidx.lv.base.utils;

import com.androidx.lv.base.bean.AdBaseBean;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.AdListBean;
import com.androidx.lv.base.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the last ad lists and finds the ads of a place in them.
 */
public class AdUtils {
    private static final AdUtils instance = new AdUtils();

    public static AdUtils getInstance() {
        return instance;
    }

    /**
     * A null answer keeps the cache, so the last ads stay at hand.
     */
    public void putAdBean(AdListBean bean) {
        if (bean != null) {
            SpUtils.getInstance().put("adList", HttpUtils.GSON.toJson(bean));
        }
    }

    public AdInfoBean getSplash() {
        List<AdInfoBean> ads = getAdSort("START");
        return ads.isEmpty() ? null : ads.get(0);
    }

    /**
     * The cached ads of the places with this enum name, in their cached order.
     */
    public List<AdInfoBean> getAdSort(String placeEnum) {
        List<AdInfoBean> ads = new ArrayList<>();
        AdListBean bean = HttpUtils.GSON.fromJson(SpUtils.getInstance().getString("adList"), AdListBean.class);
        if (bean == null || bean.getAdvertisementPlaces() == null || bean.getAdvertisementInfos() == null) {
            return ads;
        }
        List<String> ids = new ArrayList<>();
        for (AdBaseBean place : bean.getAdvertisementPlaces()) {
            if (placeEnum.equals(place.getAdPlaceEnum())) ids.add(place.getId());
        }
        for (AdInfoBean info : bean.getAdvertisementInfos()) {
            if (ids.contains(info.getPlaceId())) ads.add(info);
        }
        return ads;
    }

    public void deleteALL() {
        SpUtils.getInstance().put("adList", "");
    }
}

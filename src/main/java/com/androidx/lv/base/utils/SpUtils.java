/*
 * Stores strings, ints and objects in one private SharedPreferences file, using the application
 * context. Objects are turned into JSON with HttpUtils' shared Gson, so their dates use the same
 * format as network parsing. A null object is stored as an empty string.
 */
package com.androidx.lv.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.AiEntranceData;
import com.androidx.lv.base.bean.AreaBean;
import com.androidx.lv.base.bean.HomeClassifyBean;
import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.HttpUtils;

import java.util.List;

/**
 * The app's settings and cached answers, in SharedPreferences; objects are kept as JSON.
 */
public class SpUtils {
    private static final SpUtils instance = new SpUtils();

    public static SpUtils getInstance() {
        return instance;
    }

    /**
     * Looked up on each call, so BaseApp.onCreate must already have run.
     */
    private SharedPreferences sp() {
        return BaseApp.getInstance().getSharedPreferences("mh_sp", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, never as null.
        return sp().getString(key, "");
    }

    private void putObject(String key, Object value) {
        put(key, value == null ? "" : HttpUtils.GSON.toJson(value));
    }

    public void setUserInfo(UserInfo userInfo) {
        putObject("userInfo", userInfo);
    }

    public UserInfo getUserInfo() {
        // An empty or missing entry gives null, because Gson returns null for empty input.
        return HttpUtils.GSON.fromJson(getString("userInfo"), UserInfo.class);
    }

    public void setAreaBean(AreaBean areaBean) {
        putObject("areaBean", areaBean);
    }

    public AreaBean getAreaBean() {
        return HttpUtils.GSON.fromJson(getString("areaBean"), AreaBean.class);
    }

    public void setAiEntranceConfig(AiEntranceData data) {
        putObject("aiEntranceConfig", data);
    }

    public void setClassify(List<HomeClassifyBean> list) {
        putObject("classify", list);
    }
}

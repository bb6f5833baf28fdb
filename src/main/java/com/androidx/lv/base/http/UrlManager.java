/*
 * Holds the base URL chosen at run time and builds each endpoint by appending a fixed path to it.
 * Every builder reads the current value, so a URL built before setBaseUrl has an empty prefix.
 */
package com.androidx.lv.base.http;

/**
 * The chosen line (base URL) and the backend's paths under it.
 */
public class UrlManager {
    private static final UrlManager instance = new UrlManager();
    /**
     * volatile, because the line can be set on one thread and read by request code on others. It
     * stays empty until a line is chosen, and LoginModel checks for that.
     */
    private volatile String baseUrl = "";

    public static UrlManager getInsatance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String travelerLogin() {
        return baseUrl + "/api/user/traveler";
    }

    public String userInfo() {
        return baseUrl + "/api/user/info";
    }

    public String reportError() {
        return baseUrl + "/api/sys/reportError";
    }

    public String indexWords() {
        return baseUrl + "/api/sys/indexWords";
    }

    public String getAreaList() {
        return baseUrl + "/api/sys/area";
    }

    public String getEntranceConfig() {
        return baseUrl + "/api/sys/entranceConfig";
    }

    /**
     * The type goes into the query, so type 2 gives base + "/api/classify/list?type=2".
     */
    public String featuredClassifyList(int type) {
        return baseUrl + "/api/classify/list?type=" + type;
    }

    public String adverList() {
        return baseUrl + "/api/ad/list";
    }

    public String adClick() {
        return baseUrl + "/api/ad/click";
    }

    public String topicList() {
        return baseUrl + "/api/community/topicList";
    }

    public String share() {
        return baseUrl + "/api/user/share";
    }
}

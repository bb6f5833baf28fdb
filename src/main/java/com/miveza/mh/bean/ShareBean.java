/*
 * Holds one URL string, read through getUrl only.
 */
package com.miveza.mh.bean;

public class ShareBean {
    private String url;

    public String getUrl() {
        return url;
    }
}

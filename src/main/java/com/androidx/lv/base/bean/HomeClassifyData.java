/*
 * Wraps the backend's list of featured classifies under its data field.
 */
package com.androidx.lv.base.bean;

import java.util.List;

/**
 * The featured classify list.
 */
public class HomeClassifyData {
    private List<HomeClassifyBean> data;

    public List<HomeClassifyBean> getData() {
        return data;
    }
}

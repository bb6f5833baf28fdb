/*
 * Generic holder for a List of T, returned as stored by getData.
 */
package com.miveza.mh.bean;

import java.util.List;

public class DataListBean<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}

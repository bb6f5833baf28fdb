package com.androidx.lv.base.bean;

/**
 * One featured classify, kept as the backend sends it.
 */
public class HomeClassifyBean {
}

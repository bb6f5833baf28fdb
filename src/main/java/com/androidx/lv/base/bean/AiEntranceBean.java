package com.androidx.lv.base.bean;

/**
 * The entrance configuration answer.
 */
public class AiEntranceBean {
    private AiEntranceData data;

    public AiEntranceData getData() {
        return data;
    }
}

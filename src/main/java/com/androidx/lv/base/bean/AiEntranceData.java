package com.androidx.lv.base.bean;

/**
 * The entrance configuration, kept as the backend sends it.
 */
public class AiEntranceData {
}

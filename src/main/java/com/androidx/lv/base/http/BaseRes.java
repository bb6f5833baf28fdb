package com.androidx.lv.base.http;

/**
 * The backend's answer: a code (200 is success), a message and the data.
 */
public class BaseRes<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

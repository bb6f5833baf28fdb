/*
 * Generic holder whose single data value of type T is read through getData.
 */
package com.miveza.mh.bean;

public class BaseData<T> {
    private T data;

    public T getData() {
        return data;
    }
}

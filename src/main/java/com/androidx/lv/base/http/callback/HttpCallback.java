package com.androidx.lv.base.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives a parsed answer on the main thread. T, as the subclass declares it, is the type the
 * JSON is parsed into; the tag lets calls be cancelled.
 */
public abstract class HttpCallback<T> {
    private final String tag;

    public HttpCallback(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onLvSuccess(T t);
}

package com.miveza.mh.bean.task;

/**
 * The task-welfare page's tasks.
 */
public class WekfareTaskBean {
    public static class DataBean {
    }
}

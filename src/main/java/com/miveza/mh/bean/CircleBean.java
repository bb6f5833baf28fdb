package com.miveza.mh.bean;

/**
 * A community topic: its type (1 topic, 2-4 hook-up lists, 5 game) and name.
 */
public class CircleBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

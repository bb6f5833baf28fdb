/*
 * Holds one string, infoText, read through its getter only.
 */
package com.miveza.mh.bean;

/**
 * The forbidden words.
 */
public class IndexWordBean {
    private String infoText;

    public String getInfoText() {
        return infoText;
    }
}

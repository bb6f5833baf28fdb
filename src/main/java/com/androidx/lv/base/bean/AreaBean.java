package com.androidx.lv.base.bean;

/**
 * The user's area: the VIP prompt and the card it offers.
 */
public class AreaBean {
    private String promptDesc;
    private String cardName;

    public String getPromptDesc() {
        return promptDesc;
    }

    public String getCardName() {
        return cardName;
    }
}

/*
 * The logged-in user's fields, filled only by Gson parsing, since the class has getters and no
 * setters.
 */
package com.androidx.lv.base.bean;

import androidx.databinding.BaseObservable;

/**
 * The logged-in user. Observable, because the bindings register it.
 */
public class UserInfo extends BaseObservable {
    /**
     * Requests take their token header from SpUtils key "token", not from this field.
     */
    private String token;
    private String imgDomain;
    private String inviteCode;
    private int inviteUserNum;
    private String nickName;

    public String getToken() {
        return token;
    }

    public String getImgDomain() {
        return imgDomain;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteUserNum() {
        return inviteUserNum;
    }

    public String getNickName() {
        return nickName;
    }
}

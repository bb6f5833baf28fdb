package com.androidx.lv.base.bean;

import androidx.databinding.BaseObservable;

/**
 * The user's account. Observable, because the bindings register it.
 */
public class UserAccount extends BaseObservable {
    private double bala;

    public double getBala() {
        return bala;
    }
}

package com.androidx.lv.base.bean.event;

/**
 * Posted when the user has logged in again.
 */
public class LoginEvent {
}

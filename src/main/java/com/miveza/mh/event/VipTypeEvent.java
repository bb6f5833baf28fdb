package com.miveza.mh.event;

/**
 * The user's VIP type changed.
 */
public class VipTypeEvent {
    private final int vipType;

    public VipTypeEvent(int vipType) {
        this.vipType = vipType;
    }

    public int getVipType() {
        return vipType;
    }
}

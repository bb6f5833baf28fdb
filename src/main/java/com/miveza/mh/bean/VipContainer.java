/*
 * Namespace for VipBean, one membership card with two int prices, a name, a description and a
 * selected flag, all read through getters only.
 */
package com.miveza.mh.bean;

/**
 * The VIP page's offers.
 */
public class VipContainer {
    /**
     * One membership card.
     */
    public static class VipBean {
        private int disPrice;
        private int price;
        private String cardName;
        private String desc;
        /**
         * No setter exists here, so selected keeps whatever value the object was built with.
         */
        private boolean selected;

        public int getDisPrice() {
            return disPrice;
        }

        public int getPrice() {
            return price;
        }

        public String getCardName() {
            return cardName;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}

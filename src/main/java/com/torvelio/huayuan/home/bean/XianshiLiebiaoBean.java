/*
 * Reply for one flash-sale slot, adding a goods list and a time-left object to the fields
 * inherited from ErrorMessag. Deserialisation alone sets both. The goods fields are all strings,
 * while the time-left parts are ints, so only the time-left values arrive already parsed. A list
 * or object the reply omits stays null.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Goods of one flash-sale slot and the time left in it.
 */
public class XianshiLiebiaoBean extends ErrorMessag {

    /**
     * Null rather than empty when the reply has no activity_items key.
     */
    private List<ActivityItemsBean> activity_items;
    /**
     * Null when the reply has no remain key, so a caller must check it before reading the time
     * parts.
     */
    private RemainBean remain;

    public List<ActivityItemsBean> getActivity_items() {
        return activity_items;
    }

    public RemainBean getRemain() {
        return remain;
    }

    /**
     * Counts are strings; callers parse them.
     */
    public static class ActivityItemsBean {
        private String item_id;
        private String title;
        private String img;
        private String price;
        private String act_price;
        /**
         * act_number, buy_number and total_number are three separate counts held as text; nothing
         * here relates them to each other.
         */
        private String act_number;
        private String buy_number;
        private String total_number;

        public String getItem_id() {
            return item_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getAct_price() {
            return act_price;
        }

        public String getAct_number() {
            return act_number;
        }

        public String getBuy_number() {
            return buy_number;
        }

        public String getTotal_number() {
            return total_number;
        }
    }

    /**
     * Time left, split into hours, minutes and seconds.
     */
    public static class RemainBean {
        /**
         * These are primitive ints, so a key missing from the reply leaves its value at 0 instead
         * of null. A reply without mins reads as 0 minutes.
         */
        private int hours;
        private int mins;
        private int secs;

        public int getHours() {
            return hours;
        }

        public int getMins() {
            return mins;
        }

        public int getSecs() {
            return secs;
        }
    }
}

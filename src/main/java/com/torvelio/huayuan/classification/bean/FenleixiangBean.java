/*
 * Carries one page of goods for a category as a list of rows, each with id, title, image, intro,
 * price, upper price and sales count, all as strings. Nothing here gives the list a default, so
 * callers test it for null before use.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Goods list of a category; item_list is null when the key is missing.
 */
public class FenleixiangBean extends ErrorMessag {

    private List<ItemListBean> item_list;

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    public static class ItemListBean {
        private String id;
        private String title;
        private String img;
        private String intro;
        /**
         * price and max_price are separate strings, so a row can state a range; nothing here
         * parses them or checks their order.
         */
        private String price;
        private String max_price;
        private String sales;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getPrice() {
            return price;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getSales() {
            return sales;
        }
    }
}

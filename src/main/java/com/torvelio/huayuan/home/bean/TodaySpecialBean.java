/*
 * Reply with two independent lists, the tabs and the goods, plus the reply fields inherited from
 * ErrorMessag. Deserialisation alone sets them, so a list the reply omits is null rather than
 * empty.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Today's specials: the category tabs and the goods of one tab.
 */
public class TodaySpecialBean extends ErrorMessag {

    private List<ItemCateBean> item_cate;
    private List<ItemListBean> item_list;

    public List<ItemCateBean> getItem_cate() {
        return item_cate;
    }

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    /**
     * A tab's id is kept as a string, the same type as item_id in the goods.
     */
    public static class ItemCateBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ItemListBean {
        private String item_id;
        private String title;
        private String img;
        private String price;
        /**
         * The price and the activity price are both raw strings; nothing here parses or compares
         * them.
         */
        private String act_price;
        /**
         * buy_number is a count held as text, so a caller must parse it before doing arithmetic
         * with it.
         */
        private String buy_number;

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

        public String getBuy_number() {
            return buy_number;
        }
    }
}

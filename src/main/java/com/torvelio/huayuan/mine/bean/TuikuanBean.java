/*
 * Carries a refund reply: beside what ErrorMessag carries, it holds the refundable goods as
 * OrderInfoBean rows and the refund reasons as RefundsTypeBean items, both lists that stay null
 * when not filled.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Goods of an order that can be refunded, and the refund reasons.
 */
public class TuikuanBean extends ErrorMessag {

    private List<OrderInfoBean> order_info;
    /**
     * RefundsTypeBean.toString returns the reason's name, so code that prints an item shows that
     * name.
     */
    private List<RefundsTypeBean> refunds_type;

    public List<OrderInfoBean> getOrder_info() {
        return order_info;
    }

    public List<RefundsTypeBean> getRefunds_type() {
        return refunds_type;
    }

    /**
     * One refundable goods line; id, order_id and item_id identify it, and guige_info is kept as a
     * string separate from sp_value_names.
     */
    public static class OrderInfoBean {
        private String id;
        private String order_id;
        private String item_id;
        private String title;
        private String img;
        private String prices;
        private String nums;
        private String sp_value_names;
        private String guige_info;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPrices() {
            return prices;
        }

        public String getNums() {
            return nums;
        }

        public String getSp_value_names() {
            return sp_value_names;
        }

        public String getGuige_info() {
            return guige_info;
        }
    }
}

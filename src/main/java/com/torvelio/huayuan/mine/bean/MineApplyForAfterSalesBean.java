/*
 * ErrorMessag subclass holding two text values plus two lists of nested records: order line items,
 * and refund types as id and name pairs. Each getter returns the stored reference and each setter
 * stores the one it is given, so the lists are shared with the caller, not copied. A field that
 * was never set reads as null. The two nested classes are static, so they keep no link back to an
 * outer instance and can be built on their own.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

public class MineApplyForAfterSalesBean extends ErrorMessag {
    /**
     * can_take also appears on each OrderListBean, and the two are separate fields that nothing
     * here keeps in step.
     */
    private String can_take;
    private String refund_amount;
    /**
     * Null until set. The getter hands back this same list, so adding or removing items through it
     * changes this object.
     */
    private List<OrderListBean> order_list;
    private List<RefundsTypeBean> refunds_type;

    public String getCan_take() {
        return can_take;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public List<RefundsTypeBean> getRefunds_type() {
        return refunds_type;
    }

    public void setCan_take(String can_take) {
        this.can_take = can_take;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setRefunds_type(List<RefundsTypeBean> refunds_type) {
        this.refunds_type = refunds_type;
    }

    /**
     * Every field here, including the count and price values, is held as text. A caller must parse
     * nums or prices before arithmetic, and a value that is not numeric only fails at that parse.
     */
    public static class OrderListBean {
        private String amount;
        private String can_take;
        private String id;
        private String img;
        private String nums;
        private String order_id;
        private String prices;

        public String getAmount() {
            return amount;
        }

        public String getCan_take() {
            return can_take;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getNums() {
            return nums;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPrices() {
            return prices;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCan_take(String can_take) {
            this.can_take = can_take;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }
    }

    /**
     * Id and name pair, both text. Nothing checks that ids are unique across refunds_type.
     */
    public static class RefundsTypeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

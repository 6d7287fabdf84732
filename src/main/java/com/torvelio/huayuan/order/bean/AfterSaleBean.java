/*
 * Holds one after-sales list response as Gson reads it: the top level carries a list of
 * after-sales records, and each record carries its own list of item lines, with the members of
 * ErrorMessag inherited on top. Data comes in through deserialization or the setters and goes out
 * through the getters; there is no logic, validation or shared state beyond the fields themselves.
 * Every scalar is kept as a String, including amounts, counts and times, so parsing and formatting
 * are left to whoever reads them. A key missing from the JSON leaves its field null.
 */
package com.torvelio.huayuan.order.bean;

import com.google.gson.annotations.SerializedName;
import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * @description: 售后列表实体类
 */

public class AfterSaleBean extends ErrorMessag {


    /**
     * Null when the response has no list key; an empty JSON array gives an empty list instead, so
     * callers that iterate should check for null first.
     */
    private List<AfterSaleListBean> list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<AfterSaleListBean> getList() {
        return list;
    }

    public void setList(List<AfterSaleListBean> list) {
        this.list = list;
    }

    /**
     * One after-sales record. Gson matches each unannotated field to the JSON key with exactly the
     * same name, so renaming a field here silently stops it from being filled.
     */
    public static class AfterSaleListBean {

        private String id;
        private String order_id;
        private String user_id;
        private String add_time;
        private String return_explain;
        /**
         * A count held as text and not derived from info, so it can differ from the number of
         * entries in that list.
         */
        private String total_nums;
        /**
         * Kept as the text that was received and never checked here; a reader parsing it can get a
         * NumberFormatException on an empty or malformed value.
         */
        private String refund_amount;
        private String rejected_note;
        private String state;
        private String return_type;
        private String take_address;
        private String back_address;
        private String status;
        private String wuliu;
        private String wuliu_order;
        /**
         * A single String rather than a list; splitting it into several images, if needed, is up
         * to the reader.
         */
        private String refund_imgs;
        private String realprices;
        private String refund_cause;
        private String update_time;
        /**
         * Item lines of this record; like the outer list, this is null if the key is absent, and
         * getInfo returns it by reference.
         */
        private List<AfterSaleInfoBean> info;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getReturn_explain() {
            return return_explain;
        }

        public String getTotal_nums() {
            return total_nums;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getRejected_note() {
            return rejected_note;
        }

        public String getState() {
            return state;
        }

        public String getReturn_type() {
            return return_type;
        }

        public String getTake_address() {
            return take_address;
        }

        public String getBack_address() {
            return back_address;
        }

        public String getStatus() {
            return status;
        }

        public String getWuliu() {
            return wuliu;
        }

        public String getWuliu_order() {
            return wuliu_order;
        }

        public String getRefund_imgs() {
            return refund_imgs;
        }

        public String getRealprices() {
            return realprices;
        }

        public String getRefund_cause() {
            return refund_cause;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public List<AfterSaleInfoBean> getInfo() {
            return info;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setReturn_explain(String return_explain) {
            this.return_explain = return_explain;
        }

        public void setTotal_nums(String total_nums) {
            this.total_nums = total_nums;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public void setRejected_note(String rejected_note) {
            this.rejected_note = rejected_note;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setReturn_type(String return_type) {
            this.return_type = return_type;
        }

        public void setTake_address(String take_address) {
            this.take_address = take_address;
        }

        public void setBack_address(String back_address) {
            this.back_address = back_address;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWuliu(String wuliu) {
            this.wuliu = wuliu;
        }

        public void setWuliu_order(String wuliu_order) {
            this.wuliu_order = wuliu_order;
        }

        public void setRefund_imgs(String refund_imgs) {
            this.refund_imgs = refund_imgs;
        }

        public void setRealprices(String realprices) {
            this.realprices = realprices;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setInfo(List<AfterSaleInfoBean> info) {
            this.info = info;
        }

        public static class AfterSaleInfoBean {

            /**
             * Filled from the key id. Without the annotation, Gson would look for a key named idX
             * and this field would stay null.
             */
            @SerializedName("id")
            private String idX;
            /**
             * Same mapping for order_id; the accessors keep the X suffix, so callers use
             * getOrder_idX, not getOrder_id.
             */
            @SerializedName("order_id")
            private String order_idX;
            private String item_id;
            /**
             * original_prices and prices are kept side by side as text; neither is computed from
             * the other here.
             */
            private String original_prices;
            private String prices;
            private String nums;
            private String comment_id;
            /**
             * Read from user_id. Renaming the Java field keeps deserialization working as long as
             * the annotation value stays the same.
             */
            @SerializedName("user_id")
            private String user_idX;
            @SerializedName("add_time")
            private String add_timeX;
            private String can_take;
            private String title;
            private String img;
            private String guige_info;
            private String refund_id;
            /**
             * A flag-like value held as a String, not a boolean; nothing here parses it, so
             * readers compare the raw text.
             */
            private String is_comment;

            public String getIdX() {
                return idX;
            }

            public String getOrder_idX() {
                return order_idX;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getOriginal_prices() {
                return original_prices;
            }

            public String getPrices() {
                return prices;
            }

            public String getNums() {
                return nums;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getUser_idX() {
                return user_idX;
            }

            public String getAdd_timeX() {
                return add_timeX;
            }

            public String getCan_take() {
                return can_take;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getGuige_info() {
                return guige_info;
            }

            public String getRefund_id() {
                return refund_id;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public void setOrder_idX(String order_idX) {
                this.order_idX = order_idX;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setOriginal_prices(String original_prices) {
                this.original_prices = original_prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public void setUser_idX(String user_idX) {
                this.user_idX = user_idX;
            }

            public void setAdd_timeX(String add_timeX) {
                this.add_timeX = add_timeX;
            }

            public void setCan_take(String can_take) {
                this.can_take = can_take;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setGuige_info(String guige_info) {
                this.guige_info = guige_info;
            }

            public void setRefund_id(String refund_id) {
                this.refund_id = refund_id;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }
        }
    }
}

/*
 * Holds the response for one after-sales order's details. The top level wraps a single ListBean
 * record, not a collection, and that record holds a list of InfoBean item lines. All three classes
 * implement Serializable, so the filled object graph can go through Java serialization. Values
 * stay as Strings. Only getCustomer and getYunfei replace an unset value with an empty string;
 * every other getter returns null when its field was never set.
 */
package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 售后订单详情实体类
 */

public class AfterSaleOrderDetailsBean extends ErrorMessag implements Serializable {

    /**
     * Fixed so that serialized instances of the outer class still read back after compatible field
     * changes; change it only when previously serialized data must be rejected.
     */
    private static final long serialVersionUID = 2270280834205431116L;
    /**
     * Holds one ListBean, not a collection, so the data read into this key must be a single
     * object.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * The after-sales record itself, with address parts and order-level amounts alongside the
     * refund fields. It implements Serializable but declares no serialVersionUID, so the JVM
     * derives one from the class shape; adding or removing a field changes that value, and streams
     * written before the change no longer read back.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String order_id;
        private String user_id;
        private String add_time;
        private String return_explain;
        /**
         * Named nums here, where the list record in AfterSaleBean uses total_nums; code copying
         * between the two classes must map the names by hand.
         */
        private String nums;
        private String refund_amount;
        private String refund_cause;
        private String rejected_note;
        private String state;
        private String return_type;
        private String take_address;
        private String back_address;
        private String status;
        private String wuliu;
        private String wuliu_order;
        /**
         * The address is split into four separate strings. Nothing here joins them, so any display
         * text has to be built by the reader, and any part may be null.
         */
        private String country;
        private String province;
        private String city;
        private String address;
        private String person;
        private String customer;
        private String mobile;
        private String refund_type;
        /**
         * Kept apart from add_time; both are plain strings, and nothing here parses or compares
         * them.
         */
        private String order_addtime;
        private String update_time;
        private String yunfei;// 运费
        private String zftype;// 支付方式
        /**
         * Like every other value here, this is text; getAmount returns null, not an empty string,
         * when the field is unset.
         */
        private String amount;// 订单总金额


        /**
         * Its declared type, List, does not promise serializability, so the actual list instance
         * must itself be serializable, or serializing the enclosing bean throws
         * NotSerializableException.
         */
        private List<InfoBean> info;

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

        public String getNums() {
            return nums;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getRefund_cause() {
            return refund_cause;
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

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getPerson() {
            return person;
        }

        /**
         * Returns an empty string in place of null, so string concatenation never produces the
         * text null. Example: with no customer key, getCustomer() gives an empty string while
         * getPerson() gives null. setCustomer(null) leads to the same empty result.
         */
        public String getCustomer() {
            if (customer == null) {
                return "";
            }
            return customer;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getOrder_addtime() {
            return order_addtime;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * Same null-to-empty rule as getCustomer. An empty string is not a number, so parsing the
         * result still needs a guard for that case.
         */
        public String getYunfei() {
            if (yunfei == null) {
                return "";
            } else {
                return yunfei;
            }
        }

        public String getZftype() {
            return zftype;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Returns the stored list by reference; without info data it returns null, not an empty
         * list.
         */
        public List<InfoBean> getInfo() {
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

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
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

        public void setCountry(String country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRefund_type(String refund_type) {
            this.refund_type = refund_type;
        }

        public void setOrder_addtime(String order_addtime) {
            this.order_addtime = order_addtime;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setYunfei(String yunfei) {
            this.yunfei = yunfei;
        }

        public void setZftype(String zftype) {
            this.zftype = zftype;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {

            private String id;
            private String order_id;
            private String item_id;
            /**
             * Both prices stay as independent text; any difference between them has to be computed
             * by the reader after parsing both.
             */
            private String original_prices;
            private String prices;
            private String nums;
            private String comment_id;
            private String user_id;
            private String add_time;
            private String can_take;
            private String title;
            private String img;
            private String guige_info;
            private String refund_id;
            private String is_comment;

            public String getId() {
                return id;
            }

            public String getOrder_id() {
                return order_id;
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

            public String getUser_id() {
                return user_id;
            }

            public String getAdd_time() {
                return add_time;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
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

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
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

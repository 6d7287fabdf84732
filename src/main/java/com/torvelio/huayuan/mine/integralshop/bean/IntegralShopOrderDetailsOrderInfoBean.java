/*
 * Full record of one points-exchange order: delivery address, contact, status, timestamps,
 * tracking data and the list of items, all held as strings except item_info. Nothing here
 * validates or converts values; each getter returns the stored reference and each setter replaces
 * it.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import java.util.List;

public class IntegralShopOrderDetailsOrderInfoBean{

        /**
         * add_time, pay_time, sign_time and update_time are raw text in whatever format the
         * response uses, and nothing here orders or compares them.
         */
        private String add_time;
        /**
         * The address is split across address, city, country and province, so any full address
         * shown to the user has to be assembled by the caller from these fields, skipping null
         * parts.
         */
        private String address;
        private String city;
        private String country;
        private String deliveryman;
        private String id;
        /**
         * Points spent on the whole order, as text. It is separate from the per-line integral
         * values in item_info, and their sum is not checked against it.
         */
        private String integral;
        private String memos;
        /**
         * The contact number is kept as text, so leading zeros or a plus sign are preserved.
         */
        private String mobile;
        private String order_id;
        private String out_huo;
        private String pay_time;
        private String person;
        private String province;
        /**
         * Kept as text like the other amounts, so a value such as "12.50" stays exact until a
         * caller parses it.
         */
        private String refund_amount;
        private String sf_huo;
        /**
         * shtype, xftype and zftype are opaque codes stored as text. This class gives them no
         * meaning, so any interpretation happens in callers.
         */
        private String shtype;
        private String sign_time;
        private String skperson;
        /**
         * Order state as an opaque string. Nothing here maps it to named states, so comparisons
         * must use the exact text, and null means it was never set.
         */
        private String status;
        /**
         * Stored as given and never parsed.
         */
        private String tiaoxingma;
        private String title;
        /**
         * Total quantity as text, separate from the nums of each item_info line. For lines of "1"
         * and "2" a consistent value would be "3", but no code here enforces that.
         */
        private String total_nums;
        /**
         * Stored independently of wuliu. Either may be null, and neither is checked against the
         * other.
         */
        private String track_number;
        private String update_time;
        private String user_id;
        private String wuliu;
        /**
         * Kept as an opaque string; nothing here reads or formats it.
         */
        private String wx_transaction_id;
        private String xftype;
        private String zftype;
        /**
         * Line items of the order, null until set. The getter returns this list itself, so changes
         * made through it are visible in this object.
         */
        private List<IntegralShopOrderDetailsItemInfoBean> item_info;




        public String getAdd_time() {
            return add_time;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getDeliveryman() {
            return deliveryman;
        }

        public String getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public List<IntegralShopOrderDetailsItemInfoBean> getItem_info() {
            return item_info;
        }

        public String getMemos() {
            return memos;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOut_huo() {
            return out_huo;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPerson() {
            return person;
        }

        public String getProvince() {
            return province;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getSf_huo() {
            return sf_huo;
        }

        public String getShtype() {
            return shtype;
        }

        public String getSign_time() {
            return sign_time;
        }

        public String getSkperson() {
            return skperson;
        }

        public String getStatus() {
            return status;
        }

        public String getTiaoxingma() {
            return tiaoxingma;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_nums() {
            return total_nums;
        }

        public String getTrack_number() {
            return track_number;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getWuliu() {
            return wuliu;
        }

        public String getWx_transaction_id() {
            return wx_transaction_id;
        }

        public String getXftype() {
            return xftype;
        }

        public String getZftype() {
            return zftype;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDeliveryman(String deliveryman) {
            this.deliveryman = deliveryman;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setItem_info(List<IntegralShopOrderDetailsItemInfoBean> item_info) {
            this.item_info = item_info;
        }

        public void setMemos(String memos) {
            this.memos = memos;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOut_huo(String out_huo) {
            this.out_huo = out_huo;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public void setSf_huo(String sf_huo) {
            this.sf_huo = sf_huo;
        }

        public void setShtype(String shtype) {
            this.shtype = shtype;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public void setSkperson(String skperson) {
            this.skperson = skperson;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTiaoxingma(String tiaoxingma) {
            this.tiaoxingma = tiaoxingma;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_nums(String total_nums) {
            this.total_nums = total_nums;
        }

        public void setTrack_number(String track_number) {
            this.track_number = track_number;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWuliu(String wuliu) {
            this.wuliu = wuliu;
        }

        public void setWx_transaction_id(String wx_transaction_id) {
            this.wx_transaction_id = wx_transaction_id;
        }

        public void setXftype(String xftype) {
            this.xftype = xftype;
        }

        public void setZftype(String zftype) {
            this.zftype = zftype;
        }
    }

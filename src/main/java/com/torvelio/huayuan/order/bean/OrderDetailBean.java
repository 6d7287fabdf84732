/*
 * Holds the reply for one order's details, with error fields inherited from ErrorMessag.
 * order_info carries the order's scalar values, list, address as AddressBean and item_info as
 * ItemInfoBean lines. All fields are read-only, so a screen reads through the getter chain, for
 * example getOrder_info().getAddress().getCity(), and any level may be null when its key is
 * missing from the reply.
 */
package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Details of one order.
 */
public class OrderDetailBean extends ErrorMessag {

    /**
     * Null if the reply has no order_info, so check it before reading any further level.
     */
    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    /**
     * Prices, counts and flags stay strings; list holds the invoice lines.
     */
    public static class OrderInfoBean {
        private String order_id;
        private String status;
        /**
         * status and state are both kept, as in ItemInfoBean; nothing here relates or interprets
         * them.
         */
        private String state;
        private String add_time;
        private String zftype;
        private String youhui;
        private String yunfei;
        private String total_nums;
        private String oldprices;
        private String realprices;
        /**
         * is_inv stays a raw string; no value of it is checked in this class.
         */
        private String is_inv;
        private List<String> list;
        private AddressBean address;
        /**
         * Reuses the package's goods-line bean, so its setters, including setBool, work on these
         * lines too.
         */
        private List<ItemInfoBean> item_info;

        public String getOrder_id() {
            return order_id;
        }

        public String getStatus() {
            return status;
        }

        public String getState() {
            return state;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getZftype() {
            return zftype;
        }

        public String getYouhui() {
            return youhui;
        }

        public String getYunfei() {
            return yunfei;
        }

        public String getTotal_nums() {
            return total_nums;
        }

        public String getOldprices() {
            return oldprices;
        }

        public String getRealprices() {
            return realprices;
        }

        public String getIs_inv() {
            return is_inv;
        }

        public List<String> getList() {
            return list;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<ItemInfoBean> getItem_info() {
            return item_info;
        }
    }

    /**
     * Static nested class, so it can be created without an enclosing OrderDetailBean instance. The
     * region is split into province, city and country, with address holding the rest.
     */
    public static class AddressBean {
        private String person;
        private String mobile;
        private String province;
        private String city;
        private String country;
        private String address;

        public String getPerson() {
            return person;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getAddress() {
            return address;
        }
    }
}

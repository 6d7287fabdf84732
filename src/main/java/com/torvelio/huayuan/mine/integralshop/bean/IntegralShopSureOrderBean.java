/*
 * Data for the order-confirmation step of a points exchange: the delivery address, the chosen item
 * summary in ArrBean, and has_address. Both nested classes are plain holders filled from the
 * response. The address fields match those of IntegralShopOrderDetailsOrderInfoBean by name.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import com.google.gson.annotations.SerializedName;
import com.torvelio.base.baserx.ErrorMessag;

public class IntegralShopSureOrderBean extends ErrorMessag {

    /**
     * Null until set. Callers reading its fields must check for null first, whatever has_address
     * says, because nothing ties the two together.
     */
    private AddressInfoBean address_info;
    private ArrBean arr;
    /**
     * A string rather than a boolean, so callers compare its text; no parsing or default is
     * applied here.
     */
    private String has_address;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public ArrBean getArr() {
        return arr;
    }

    public String getHas_address() {
        return has_address;
    }

    public void setAddress_info(AddressInfoBean address_info) {
        this.address_info = address_info;
    }

    public void setArr(ArrBean arr) {
        this.arr = arr;
    }

    public void setHas_address(String has_address) {
        this.has_address = has_address;
    }

    /**
     * Address record shown for confirmation, including the default marker.
     */
    public static class AddressInfoBean {

        private String address;
        private String city;
        private String country;
        /**
         * Gson reads the JSON key "default" into defaultX, because default is a reserved word in
         * Java and cannot be used as a field name.
         */
        @SerializedName("default")
        private String defaultX;
        private String id;
        private String mobile;
        private String person;
        private String province;
        private String user_id;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPerson() {
            return person;
        }

        public String getProvince() {
            return province;
        }

        public String getUser_id() {
            return user_id;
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

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Summary of the item being exchanged: its image, points, item id, title and total quantity.
     */
    public static class ArrBean {

        private String img;
        /**
         * integral and total_nums are both text. Any cost calculation, such as "200" times "3"
         * giving 600, has to parse them first and happens outside this class.
         */
        private String integral;
        /**
         * An item reference as text, sharing its name with integral_item_id in
         * IntegralShopOrderDetailsItemInfoBean.
         */
        private String integral_item_id;
        private String title;
        private String total_nums;

        public String getImg() {
            return img;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIntegral_item_id() {
            return integral_item_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_nums() {
            return total_nums;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIntegral_item_id(String integral_item_id) {
            this.integral_item_id = integral_item_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_nums(String total_nums) {
            this.total_nums = total_nums;
        }
    }
}

/*
 * Nests a StatusBean with code and message strings and a DataBean with an integral count, beside a
 * top-level pack_no string. Unlike most beans here it does not extend ErrorMessag, so its status
 * travels in its own StatusBean.
 */
package com.torvelio.huayuan.classification.bean;

public class ShareIntegralBean {

    private StatusBean status;
    private DataBean data;
    private String pack_no;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getPack_no() {
        return pack_no;
    }

    public void setPack_no(String pack_no) {
        this.pack_no = pack_no;
    }

    public static class StatusBean {

        /**
         * code is a string, so callers compare it as text rather than as a number.
         */
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class DataBean {

        /**
         * integral is a primitive int, so it reads 0 both when set to zero and when never set, and
         * values beyond int range cannot be held.
         */
        private int integral;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}

package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Courier of an order (wuliu), or the courier companies to choose from (list).
 */
public class LookLogisticsBean extends ErrorMessag {

    /**
     * Which of the two is filled depends on the request. The other stays null.
     */
    private WuliuBean wuliu;
    private List<ListBean> list;

    public WuliuBean getWuliu() {
        return wuliu;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }
    }
}

/*
 * Pairs a NumBean of tallies with a list of CommentListBean entries and inherits from ErrorMessag.
 * NumBean keeps four separate string fields named bad, good, usual and total, and nothing here
 * checks that the first three add up to total or are even numeric.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;
import java.util.List;

public class MallCommodityEvaluationBean extends ErrorMessag implements Serializable {

    private NumBean num;
    private List<CommentListBean> comment_list;

    public NumBean getNum() {
        return num;
    }

    public void setNum(NumBean num) {
        this.num = num;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Static nested, so it can be created without an outer instance; all four counts are strings
     * that start null, so a caller parsing them must handle both a missing value and non-numeric
     * text.
     */
    public static class NumBean {

        private String bad;
        private String good;
        private String usual;
        private String total;

        public String getBad() {
            return bad;
        }

        public void setBad(String bad) {
            this.bad = bad;
        }

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getUsual() {
            return usual;
        }

        public void setUsual(String usual) {
            this.usual = usual;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

    }

}

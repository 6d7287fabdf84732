package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * The user's withdrawal records.
 */
public class MineWithdrawalRecordBean extends ErrorMessag {

    /**
     * Null when the reply has no list.
     */
    private List<WithdrawalRecordBean> withdrawal_list;

    public List<WithdrawalRecordBean> getWithdrawal_list() {
        return withdrawal_list;
    }

    /**
     * One withdrawal: its description, the amount and the time (Unix seconds, as text).
     */
    public static class WithdrawalRecordBean {
        private String title;
        private String money;
        /**
         * MineWithdrawalRecordActivity shows an empty add_time as blank.
         */
        private String add_time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}

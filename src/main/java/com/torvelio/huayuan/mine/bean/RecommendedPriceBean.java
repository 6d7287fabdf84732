/*
 * Serializable ErrorMessag subclass with two text values, a reward description and tj_code. Both
 * stay null until set, and no serialVersionUID is declared, so editing the fields changes the
 * computed one.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

public class RecommendedPriceBean extends ErrorMessag implements Serializable {
    private String reward_des;
    private String tj_code;

    public String getReward_des() {
        return reward_des;
    }

    public String getTj_code() {
        return tj_code;
    }

    public void setReward_des(String reward_des) {
        this.reward_des = reward_des;
    }

    public void setTj_code(String tj_code) {
        this.tj_code = tj_code;
    }
}

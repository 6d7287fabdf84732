/*
 * Reply carrying the feedback categories; opinion_cate stays null when the JSON has no such key.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Feedback kinds to choose from.
 */
public class MineFeedbackBean extends ErrorMessag {

    private List<OpinionCateBean> opinion_cate;

    public List<OpinionCateBean> getOpinion_cate() {
        return opinion_cate;
    }
}

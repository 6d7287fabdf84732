/*
 * Fetches the user's evaluations with one stateless call: the request string is passed unchanged
 * to getMineMyEvaluation and composed with RxHelper.handleResult. The caller's RxSubscriber then
 * subscribes for a MineMyEvaluationBean.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineMyEvaluationBean;

import rx.Subscription;

/**
 *
 * 我的评价
 */

public class MineMyEvaluationModel implements BaseModel {

    public Subscription requestMineMyEvaluation(String str, RxSubscriber<MineMyEvaluationBean> rxSubscriber){
        return Api.getInstance().service.getMineMyEvaluation(str)
                .compose(RxHelper.<MineMyEvaluationBean>handleResult())
                .subscribe(rxSubscriber);
    }


}

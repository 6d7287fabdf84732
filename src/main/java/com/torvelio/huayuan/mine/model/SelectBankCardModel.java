/*
 * Loads the cards offered for selection in one stateless call that forwards the request string to
 * getSelectBankCard, composes RxHelper.handleResult, and subscribes the caller's RxSubscriber for
 * a SelectBankCardBean.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.SelectBankCardBean;

import rx.Subscription;

/**
 *
 * 选择银行卡
 */

public class SelectBankCardModel implements BaseModel {

    public Subscription requestSelectBankCard(String str, RxSubscriber<SelectBankCardBean> rxSubscriber){
        return Api.getInstance().service.getSelectBankCard(str)
                .compose(RxHelper.<SelectBankCardBean>handleResult())
                .subscribe(rxSubscriber);
    }


}

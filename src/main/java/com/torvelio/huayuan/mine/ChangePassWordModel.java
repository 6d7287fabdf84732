/*
 * Makes the password-change, payment-password-retrieval and verification-code calls through the
 * shared Api service. Each call sends the caller's request string, passes the response through
 * RxHelper.handleResult and subscribes the supplied RxSubscriber.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;

import rx.Subscription;

public class ChangePassWordModel implements BaseModel {
    /**
     * Returns the Subscription so the caller can unsubscribe; the retrieval call below answers
     * with the same ChangePassWordBean type.
     */
    public Subscription requestChangePassWord(String requestData, RxSubscriber<ChangePassWordBean> mRxSubscriber) {
        return Api.getInstance().service.getChangePassWord(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }

    public Subscription requestRetrievePaymentPassword(String requestData, RxSubscriber<ChangePassWordBean> mRxSubscriber) {
        return Api.getInstance().service.getRetrievePaymentPassword(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }

    public Subscription requestCode(String requestData, RxSubscriber<Codebean> mRxSubscriber) {
        return Api.getInstance().service.getCode(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}

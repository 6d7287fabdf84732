/*
 * Sends sign-in requests through the shared Api service. Each method passes a prebuilt request
 * packet to one endpoint, runs the response through RxHelper.handleResult, and subscribes the
 * caller's subscriber. Each returns the Subscription so the caller can track or cancel the
 * request.
 */
package com.torvelio.huayuan.mine.signIn.presenter;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.SignInBean;
import com.torvelio.huayuan.mine.bean.SignInHomeBean;
import com.torvelio.huayuan.mine.bean.SignInRemindBean;

import rx.Subscription;

public class SignInHomeModel implements BaseModel {
    /**获取签到首页详情*/
    public Subscription requestSignInHome(String packet, RxSubscriber<SignInHomeBean> subscriber) {
        // Calling subscribe here starts the request at once. The result reaches the caller only
        // through the subscriber it passed in.
        return Api.getInstance()
                .service
                .getSignInHome(packet)
                .compose(RxHelper.<SignInHomeBean>handleResult())
                .subscribe(subscriber);
    }

    /**签到操作*/
    public Subscription signIn(String packet, RxSubscriber<SignInBean> subscriber) {
        return Api.getInstance()
                .service
                .signIn(packet)
                .compose(RxHelper.<SignInBean>handleResult())
                .subscribe(subscriber);
    }

    /**签到提醒开关*/
    public Subscription openSignInRemind(String packet, RxSubscriber<SignInRemindBean> subscriber) {
        // Unlike the other calls here, this request yields a SignInRemindBean, which carries the
        // remind state and the integral awarded.
        return Api.getInstance()
                .service
                .openSignInRemind(packet)
                .compose(RxHelper.<SignInRemindBean>handleResult())
                .subscribe(subscriber);
    }

    /**登录赠送积分*/
    public Subscription loginReward(String packet, RxSubscriber<SignInBean> subscriber) {
        // loginReward and getRewardShare both reuse SignInBean as their result type, the same bean
        // that signIn returns.
        return Api.getInstance()
                .service
                .loginReward(packet)
                .compose(RxHelper.<SignInBean>handleResult())
                .subscribe(subscriber);
    }

    /**分享商品获得积分*/
    public Subscription getRewardShare(String packet, RxSubscriber<SignInBean> subscriber) {
        return Api.getInstance()
                .service
                .getRewardShare(packet)
                .compose(RxHelper.<SignInBean>handleResult())
                .subscribe(subscriber);
    }
}

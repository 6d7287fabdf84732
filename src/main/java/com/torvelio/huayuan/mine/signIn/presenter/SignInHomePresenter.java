/*
 * Drives the sign-in screen. Each public method asks SignInHomeModel for one request, wraps the
 * callbacks in an RxSubscriber, adds the Subscription to mRxManage, and reports the outcome to
 * SignInHomeView. mView and mModel come from setVM in the constructor. After a successful sign-in
 * the presenter reloads the home data itself without a dialog. The other operations report success
 * through operationSuc with a numeric code: 2 for the login reward, 3 for the remind switch and 4
 * for a share reward.
 */
package com.torvelio.huayuan.mine.signIn.presenter;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.mine.bean.SignInBean;
import com.torvelio.huayuan.mine.bean.SignInHomeBean;
import com.torvelio.huayuan.mine.bean.SignInRemindBean;
import com.torvelio.huayuan.util.PacketUtil;

public class SignInHomePresenter extends BasePresenter<SignInHomeView, SignInHomeModel> {

    public SignInHomePresenter(SignInHomeView view) {
        super();
        // setVM provides the mView and mModel that every request below relies on; each presenter
        // gets its own new model.
        setVM(view, new SignInHomeModel());
    }

    /**获取签到首页详情*/
    public void getSignInHomeData(String packet, final boolean isShowDialog) {
        mRxManage.add(mModel.requestSignInHome(packet, new RxSubscriber<SignInHomeBean>(mContext) {
            @Override
            protected void _onError(String message) {
                // The error path and the success path both call stopLoading, even when
                // isShowDialog was false and no dialog was shown.
                mView.getSignInHomeFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SignInHomeBean bean) {
                mView.getSignInHomeSuc(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Passing false lets a refresh run silently, which is how signIn reloads the data
                // after it succeeds.
                if (isShowDialog) {
                    mView.showLoading("正在加载,请稍后...");
                }
            }
        }));
    }

    /**签到操作*/
    public void signIn(String packet) {
        mRxManage.add(mModel.signIn(packet, new RxSubscriber<SignInBean>(mContext) {
            @Override
            protected void _onError(String message) {
                // A failed sign-in is reported through getSignInHomeFail, the same callback a
                // failed home load uses.
                mView.getSignInHomeFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SignInBean bean) {
                mView.signinSuc(bean);
                mView.stopLoading();
                //签到成功后，刷新首页数据
                String packet = PacketUtil.getRequestPacket(App.getContext(),
                        "30042",null);
                // false prevents a second loading dialog from appearing right after the sign-in
                // dialog was stopped.
                getSignInHomeData(packet, false);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("签到中...");
            }
        }));
    }

    /**签到提醒开关*/
    public void openSignInRemind(String packet) {
        try {
            mRxManage.add(mModel.openSignInRemind(packet, new RxSubscriber<SignInRemindBean>(mContext) {
                @Override
                protected void _onError(String message) {
                    // No stopLoading call is made here, and onStart below shows no dialog either.
                    mView.operationFail(message);
                }

                @Override
                protected void _onNext(SignInRemindBean bean) {
                    // A positive integral means the switch earned points, so the view gets code 3.
                    // Otherwise the returned sign_remind value is only stored as a string in the
                    // disk cache under the key sign_remind, and the view is not told.
                    if (bean.getIntegral() > 0) {
                        mView.operationSuc(3);
                    } else {
                        CacheDiskUtils.getInstance().put("sign_remind", "" + bean.getSign_remind());
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            }));
        } catch (Exception e) {
            LogFxs.i("Exception", "afadfsadfsf" + e.getMessage());
        }
    }

    /**登录赠送积分*/
    public void loginReward(String packet) {
        mRxManage.add(mModel.loginReward(packet, new RxSubscriber<SignInBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.operationFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SignInBean bean) {
                mView.operationSuc(2);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shows the loading indicator with an empty message; the error and success paths
                // both stop it.
                mView.showLoading("");
            }
        }));
    }

    /**分享商品获得积分*/
    public void getRewardShare(String packet) {
        mRxManage.add(mModel.getRewardShare(packet, new RxSubscriber<SignInBean>(mContext) {
            @Override
            protected void _onError(String message) {
                // This request shows no loading dialog, so neither path stops one.
                mView.operationFail(message);
            }

            @Override
            protected void _onNext(SignInBean bean) {
                //获得积分时才通知界面
                if (bean.getGet_integral() > 0) {
                    mView.operationSuc(4);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }
}

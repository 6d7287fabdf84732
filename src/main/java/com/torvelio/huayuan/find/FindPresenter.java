/*
 * Connects FindView to FindModel: each getter sends a request body through the model and routes
 * the result to the matching Success or Fail callback on the view. Each Subscription is added to
 * mRxManage rather than being dropped.
 */
package com.torvelio.huayuan.find;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.find.bean.FindBean;

public class FindPresenter extends BasePresenter<FindView, FindModel> {

    public FindPresenter(FindView mView) {
        super();
        // setVM stores the view and a new model; both request methods reach them as mView and
        // mModel.
        setVM(mView, new FindModel());
    }

    /**
     * 获取发现
     */
    public void getFindData(String body) {
        // Errors arrive as a message string through _onError, and successful beans arrive through
        // _onNext; each is forwarded to its own view callback.
        mRxManage.add(mModel.requestFind(body, new RxSubscriber<FindBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getFindFail(message);
            }

            @Override
            protected void _onNext(FindBean bean) {
                mView.getFindSuccess(bean);
            }

            // onStart adds nothing beyond the superclass behaviour.
            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    /**
     * 获取资讯
     */
    public void getNewsData(String body) {
        mRxManage.add(mModel.requestNews(body, new RxSubscriber<FindBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getNewsFail(message);
            }

            @Override
            protected void _onNext(FindBean bean) {
                mView.getNewsSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }
}

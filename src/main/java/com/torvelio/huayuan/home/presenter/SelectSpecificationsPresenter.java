/*
 * Fetches a SelectSpecificationsBean for a SelectSpecificationsView. params goes unchanged to the
 * model's requestSelectSpecifications, the subscription is registered with mRxManage, and the
 * subscriber hands the view either the bean or an error message.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;
import com.torvelio.huayuan.home.model.SelectSpecificationsModel;
import com.torvelio.huayuan.home.view.SelectSpecificationsView;

public class SelectSpecificationsPresenter extends BasePresenter<SelectSpecificationsView, SelectSpecificationsModel> {

    public SelectSpecificationsPresenter(SelectSpecificationsView view) {
        setVM(view, new SelectSpecificationsModel());
    }

    public void getSelectSpecificationsData(String params) {
        mRxManage.add(mModel.requestSelectSpecifications(params, new RxSubscriber<SelectSpecificationsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSelectSpecificationsFail(message);
            }

            @Override
            protected void _onNext(SelectSpecificationsBean homePageBean) {
                mView.getSelectSpecificationsSuccess(homePageBean);
            }

            // Only the base onStart runs, so unlike NoOneFragmentPresenter this request neither
            // shows nor stops a loading indicator.
            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

}

/*
 * Requests selection-specification data for a request packet through SelectSpecificationsModel and
 * reports the outcome to SelectSpecificationsView. getSelectSpecificationsData passes the packet
 * and an RxSubscriber to the model. The subscriber sends a delivered SelectSpecificationsBean to
 * the success callback and an error message string to the fail callback. No loading indicator is
 * shown for this request.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;

public class SelectSpecificationsPresenter extends BasePresenter<SelectSpecificationsView, SelectSpecificationsModel> {
    public SelectSpecificationsPresenter(SelectSpecificationsView selectSpecificationsView) {
        setVM(selectSpecificationsView, new SelectSpecificationsModel());
    }

    public void getSelectSpecificationsData(String pack_no) {
        mModel.requestSelectSpecifications(pack_no, new RxSubscriber<SelectSpecificationsBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(SelectSpecificationsBean selectSpecificationsBean) {
                mView.getSelectSpecificationsSuccess(selectSpecificationsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getSelectSpecificationsFail(message);
            }

        });
    }
}

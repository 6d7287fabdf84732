/*
 * Submits an appliance-repair request for a user together with a list of files, and reports the
 * resulting ApplianceRepairBean or an error message to HomeApplianceRepairView, showing a loading
 * message while the call is pending.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.ApplianceRepairBean;
import com.torvelio.huayuan.home.model.HomeApplianceRepairModel;
import com.torvelio.huayuan.home.view.HomeApplianceRepairView;

import java.io.File;
import java.util.List;

public class HomeApplianceRepairPresenter extends BasePresenter<HomeApplianceRepairView, HomeApplianceRepairModel> {
    public HomeApplianceRepairPresenter(HomeApplianceRepairView view) {
        setVM(view, new HomeApplianceRepairModel());
    }

    public void getApplianceRepairData(String userid, List<File> files) {
        // The files list is handed to the model as given; this method does no check for an empty
        // or null list.
        mRxManage.add(mModel.requestApplianceRepair(userid, files, new RxSubscriber<ApplianceRepairBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getHomeApplianceRepairBeanFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(ApplianceRepairBean bean) {
                // Loading is hidden before the success callback runs, unlike the error path, which
                // notifies first, so the view's success handler sees the indicator already gone.
                mView.stopLoading();
                mView.getHomeApplianceRepairSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}

/*
 * Sends a pack_no string plus a list of files through HomeApplianceRepairModel. It reports the
 * ApplianceRepairBean or an error message to a HomeApplianceRepairView and shows a loading
 * indicator in the meantime.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.ApplianceRepairBean;

import java.io.File;
import java.util.List;

public class HomeApplianceRepairPresenter extends BasePresenter<HomeApplianceRepairView, HomeApplianceRepairModel> {

    public HomeApplianceRepairPresenter(HomeApplianceRepairView view) {
        setVM(view, new HomeApplianceRepairModel());
    }
    public void getApplianceRepairData(String pack_no, List<File> files) {
        // The Subscription returned by the model goes into mRxManage rather than being dropped.
        mRxManage.add( mModel.requestApplianceRepair(pack_no, files, new RxSubscriber<ApplianceRepairBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ApplianceRepairBean applianceRepairBean) {
                // On success the indicator is hidden before the view gets the bean, which is the
                // reverse of the order on the error path below.
                mView.stopLoading();
                mView.getHomeApplianceRepairSuccess(applianceRepairBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getHomeApplianceRepairBeanFail(message);
                mView.stopLoading();
            }
        }));
    }
}

/*
 * Binds MineWithdrawalRecordView to a new MineWithdrawalRecordModel and runs the record list and
 * record detail requests. Each shows a loading message in onStart and calls stopLoading after the
 * view callback, on success or error.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;

public class MineWithdrawalRecordPresenter extends BasePresenter<MineWithdrawalRecordView, MineWithdrawalRecordModel>{
    public MineWithdrawalRecordPresenter(MineWithdrawalRecordView view) {
        setVM(view, new MineWithdrawalRecordModel());
    }
    /**我的提现记录**/
    public void getMineWithdrawalRecordData(String pack_no){
        // The list result goes to getMineWithdrawalRecordSuccess; the detail request below shares
        // the bean type but reports through its own callbacks.
        mModel.requestWithdrawalRecord(pack_no, new RxSubscriber<MineWithdrawalRecordBean>(mContext)  {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MineWithdrawalRecordBean mineWithdrawalRecordBean) {
                    // Success is passed on before stopLoading, so the view handles the bean while
                    // the loading message is still visible.
                    mView.getMineWithdrawalRecordSuccess(mineWithdrawalRecordBean);
                    mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMineWithdrawalRecordFail(message);
                mView.stopLoading();
            }

        });
    }
    /**提现记录详情**/
    public void getMineWithdrawalRecordDeailsData(String pack_no){
        mModel.requestWithdrawalRecordDetails(pack_no, new RxSubscriber<MineWithdrawalRecordBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MineWithdrawalRecordBean mineWithdrawalRecordBean) {
                // Detail success uses the shortened name getWithdrawalRecordDetailsSuc, which
                // implementers of the view must match.
                mView.getWithdrawalRecordDetailsSuc(mineWithdrawalRecordBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getWithdrawalRecordDetailsFail(message);
                mView.stopLoading();
            }

        });
    }
}

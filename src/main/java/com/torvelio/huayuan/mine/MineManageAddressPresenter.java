/*
 * Runs the address-management screen: it lists addresses and saves a state change, a new address,
 * an edit or a deletion. Each calls the matching MineManageAddressModel method with a subscriber
 * that shows a loading message, reports the result to MineManageAddressView and hides the loader.
 * The four write calls hand their Subscription to mRxManage.add, while the list fetch does not. On
 * success the writes hide the loader before calling the view, and on error they call the view
 * first. The list fetch calls the view first in both cases.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;

public class MineManageAddressPresenter extends BasePresenter<MineManageAddressView, MineManageAddressModel> {
    public MineManageAddressPresenter(MineManageAddressView mView) {
        setVM(mView, new MineManageAddressModel());
    }

    public void getMineManageAddressData(String pack_no) {
        mModel.requestMineManageAddress(pack_no, new RxSubscriber<MineAddressManageBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MineAddressManageBean mineAddressManageBean) {
                mView.getMineManageAddressSuccess(mineAddressManageBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMineManageAddressFail(message);
                mView.stopLoading();
            }
        });
    }

    /**
     * The state, add and edit saves show a "saving" message, and the deletion shows a "deleting"
     * one.
     */
    public void getAddressStateData(String pack_no) {
        // mRxManage.add receives the Subscription the model returns after subscribing, so the
        // request is already running when it is registered.
        mRxManage.add(mModel.requestAddressState(pack_no, new RxSubscriber<AddressInfoBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存,请稍后...");
            }

            @Override
            protected void _onNext(AddressInfoBean addressInfoBean) {
                mView.stopLoading();
                mView.getAddressStateSuccess(addressInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getAddressStateFail(message);
                mView.stopLoading();
            }
        }));
    }

    public void getAddAddressData(String pack_no) {
        mRxManage.add(mModel.requestAddAddress(pack_no, new RxSubscriber<AddAddressBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存,请稍后...");
            }

            @Override
            protected void _onNext(AddAddressBean addAddressBean) {
                mView.stopLoading();
                mView.getAddAddressSuccess(addAddressBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getAddAddressFail(message);
                mView.stopLoading();
            }
        }));
    }

    public void getEditorAddressData(String pack_no) {
        mRxManage.add(mModel.requestEditorAddress(pack_no, new RxSubscriber<AddAddressBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存,请稍后...");
            }

            @Override
            protected void _onNext(AddAddressBean addAddressBean) {
                mView.stopLoading();
                mView.getEditorAddressSuccess(addAddressBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getEditorAddressFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * The delete result comes back as a MineAddressManageBean, the same type as the list fetch. It
     * is passed to getDeleteAddressSuccess, not getMineManageAddressSuccess.
     */
    public void getDeleterAddressData(String pack_no) {
        mRxManage.add(mModel.requestDeleteAddress(pack_no, new RxSubscriber<MineAddressManageBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在删除,请稍后...");
            }

            @Override
            protected void _onNext(MineAddressManageBean mineAddressManageBean) {
                mView.stopLoading();
                mView.getDeleteAddressSuccess(mineAddressManageBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getDeleteAddressFail(message);
                mView.stopLoading();
            }
        }));
    }
}

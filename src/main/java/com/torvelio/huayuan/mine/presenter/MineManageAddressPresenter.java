/*
 * Bridges the address-management screen to its model. Each of the five public methods hands a
 * token to one model request, registers the returned subscription with mRxManage, and routes the
 * result to a matching success or fail method on the view. Every request shows a loading message
 * in onStart and calls stopLoading from both _onNext and _onError, so the indicator is dismissed
 * on either outcome. The list fetch and the delete both deliver MineAddressManageBean, add and
 * edit share AddAddressBean, and the state request yields AddressInfoBean.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;
import com.torvelio.huayuan.mine.model.MineManageAddressModel;
import com.torvelio.huayuan.mine.view.MineManageAddressView;

public class MineManageAddressPresenter extends BasePresenter<MineManageAddressView,MineManageAddressModel> {
    /**
     * The view and a newly built MineManageAddressModel are handed to setVM together; the requests
     * below reach them through the inherited mView and mModel.
     */
    public MineManageAddressPresenter(MineManageAddressView view) {
        setVM(view,new MineManageAddressModel());
    }

    /**
     * Fetches the address list. Here the view's success callback runs before stopLoading, while
     * the add, edit, state and delete requests dismiss the indicator first.
     */
    public void getMineManageAddressData(String token){
        mRxManage.add(mModel.requestMineManageAddress(token,new RxSubscriber<MineAddressManageBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getMineManageAddressFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineAddressManageBean minePrivacyBean) {
                mView.getMineManageAddressSuccess(minePrivacyBean);
                mView.stopLoading();
            }



            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * Saves a new address while the "saving, please wait" text is shown, and dismisses it before
     * handing the AddAddressBean to the view.
     */
    public void getAddAddressData(String token){
        mRxManage.add(mModel.requestAddAddress(token,new RxSubscriber<AddAddressBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getAddAddressFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(AddAddressBean minePrivacyBean) {
                mView.stopLoading();
                mView.getAddAddressSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存,请稍后...");
            }
        }));
    }

    /**
     * Uses the same bean type, saving text and callback order as the add request; only the model
     * call and the view methods differ.
     */
    public void getEditorAddressData(String token){
        mRxManage.add(mModel.requestEditorAddress(token,new RxSubscriber<AddAddressBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getEditorAddressFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(AddAddressBean minePrivacyBean) {
                mView.stopLoading();
                mView.getEditorAddressSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存,请稍后...");
            }
        }));
    }

    /**
     * Requests an AddressInfoBean and reuses the saving text for its loading message.
     */
    public void getAddressStateData(String token){
        mRxManage.add(mModel.requestAddressState(token,new RxSubscriber<AddressInfoBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getAddressStateFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(AddressInfoBean minePrivacyBean) {
                mView.stopLoading();
                mView.getAddressStateSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存,请稍后...");
            }
        }));
    }

    /**
     * Deletes an address and receives a MineAddressManageBean back, the same type the list fetch
     * returns, with the "deleting, please wait" text shown meanwhile.
     */
    public void getDeleterAddressData(String token){
        mRxManage.add(mModel.requestDeleteAddress(token,new RxSubscriber<MineAddressManageBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getDeleteAddressFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineAddressManageBean minePrivacyBean) {
                mView.stopLoading();
                mView.getDeleteAddressSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在删除,请稍后...");
            }
        }));
    }

}

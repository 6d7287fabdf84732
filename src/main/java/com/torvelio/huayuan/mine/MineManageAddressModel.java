/*
 * Wraps the address calls of the Api service: listing, changing an address's state, adding,
 * editing and deleting. Each sends one pack_no string, subscribes the caller's RxSubscriber after
 * RxHelper.handleResult and returns the resulting Subscription. Add and edit both answer with an
 * AddAddressBean. Delete answers with the same MineAddressManageBean type as the listing call, and
 * the state call answers with an AddressInfoBean.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;

import rx.Subscription;

public class MineManageAddressModel implements BaseModel {
    public Subscription requestMineManageAddress(String pack_no, RxSubscriber<MineAddressManageBean> mSubscriber) {
        return Api.getInstance().service
                .getAddressManage(pack_no)
                .compose(RxHelper.<MineAddressManageBean>handleResult())
                .subscribe(mSubscriber);
    }

    /**
     * Maps to getAddressState; AddressInfoBean, its result type, is used by no other method in
     * this model.
     */
    public Subscription requestAddressState(String pack_no, RxSubscriber<AddressInfoBean> mSubscriber) {
        return Api.getInstance().service
                .getAddressState(pack_no)
                .compose(RxHelper.<AddressInfoBean>handleResult())
                .subscribe(mSubscriber);

    }

    public Subscription requestAddAddress(String pack_no, RxSubscriber<AddAddressBean> mSubscriber) {
        return Api.getInstance().service
                .getAddAddress(pack_no)
                .compose(RxHelper.<AddAddressBean>handleResult())
                .subscribe(mSubscriber);
    }

    public Subscription requestEditorAddress(String pack_no, RxSubscriber<AddAddressBean> mSubscriber) {
        return Api.getInstance().service
                .getEditorAddress(pack_no)
                .compose(RxHelper.<AddAddressBean>handleResult())
                .subscribe(mSubscriber);
    }

    public Subscription requestDeleteAddress(String pack_no, RxSubscriber<MineAddressManageBean> mSubscriber) {
        return Api.getInstance().service
                .getDeleteAddress(pack_no)
                .compose(RxHelper.<MineAddressManageBean>handleResult())
                .subscribe(mSubscriber);
    }
}

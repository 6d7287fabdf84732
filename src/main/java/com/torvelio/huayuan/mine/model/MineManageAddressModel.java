/*
 * Groups the address-management calls: listing, adding, deleting, editing and setting the default
 * address. Each forwards its request string unchanged to its own service method, composes
 * RxHelper.handleResult, subscribes the caller's RxSubscriber, and returns the Subscription. The
 * result types differ by call: list and delete yield MineAddressManageBean, add and edit yield
 * AddAddressBean, and the default-address call yields AddressInfoBean, so each subscriber must
 * match the call it is passed to.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;

import rx.Subscription;

/**
 *
 * 地址管理
 */

public class MineManageAddressModel implements BaseModel {

    //我的地址
    public Subscription requestMineManageAddress(String str, RxSubscriber<MineAddressManageBean> rxSubscriber){
        return Api.getInstance().service.getAddressManage(str)
                .compose(RxHelper.<MineAddressManageBean>handleResult())
                .subscribe(rxSubscriber);
    }
    //添加地址
    public Subscription requestAddAddress(String str, RxSubscriber<AddAddressBean> rxSubscriber){
        return Api.getInstance().service.getAddAddress(str)
                .compose(RxHelper.<AddAddressBean>handleResult())
                .subscribe(rxSubscriber);
    }
    //删除单个地址
    public Subscription requestDeleteAddress(String str, RxSubscriber<MineAddressManageBean> rxSubscriber){
        // Yields the same bean type as the list call rather than a separate delete result.
        return Api.getInstance().service.getDeleteAddress(str)
                .compose(RxHelper.<MineAddressManageBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //编辑地址
    public Subscription requestEditorAddress(String str, RxSubscriber<AddAddressBean> rxSubscriber){
        return Api.getInstance().service.getEditorAddress(str)
                .compose(RxHelper.<AddAddressBean>handleResult())
                .subscribe(rxSubscriber);
    }
    //设置默认地址
    public Subscription requestAddressState(String str, RxSubscriber<AddressInfoBean> rxSubscriber){
        // The only call in this class whose result is an AddressInfoBean.
        return Api.getInstance().service.getAddressState(str)
                .compose(RxHelper.<AddressInfoBean>handleResult())
                .subscribe(rxSubscriber);
    }



}

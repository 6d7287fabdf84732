/*
 * Handles after-sales requests. One call forwards a request string, and requestSubmitSales uploads
 * image files alongside it as multipart parts. Both compose RxHelper.handleResult, subscribe the
 * caller's RxSubscriber, and yield a MineApplyForAfterSalesBean.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineApplyForAfterSalesBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 *
 * 售后
 */

public class MineSalesReturnModel implements BaseModel {

    //申请售后
    public Subscription requestApplyForAfterSales(String str, RxSubscriber<MineApplyForAfterSalesBean> rxSubscriber){
        return Api.getInstance().service.getApplyForAfterSales(str)
                .compose(RxHelper.<MineApplyForAfterSalesBean>handleResult())
                .subscribe(rxSubscriber);
    }

    public Subscription requestSubmitSales(String str, List<File> list, RxSubscriber<MineApplyForAfterSalesBean> rxSubscriber){
        // The request string travels as its own requestData form part, separate from the file map.
        MultipartBody.Part builders = MultipartBody.Part.createFormData("requestData", str);
        Map<String,RequestBody> map = new HashMap<>();
        // The list must not be null, since size() is called on it; an empty list sends no file
        // parts.
        if (list.size() > 0) {
            for(int i = 0 ; i < list.size(); i++){
               // The key adds a quoted filename attribute after the field name, so photo.png at
               // index 0 gives the key file0"; filename="photo.png. Every part is typed image/png,
               // and HashMap does not keep list order.
               map.put("file"+i+"\"; filename=\"" + list.get(i).getName(),RequestBody.create(MediaType.parse("image/png"), list.get(i)));
            }
        }
        return Api.getInstance().service.getSubmitSales(builders,"img",map)
                .compose(RxHelper.<MineApplyForAfterSalesBean>handleResult())
                .subscribe(rxSubscriber);
    }



}

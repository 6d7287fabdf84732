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

import okhttp3.u;
import okhttp3.v;
import okhttp3.z;

import rx.i;

/**
 *
 * 售后
 */

public class MineSalesReturnModel implements BaseModel {

    //申请售后
    public i requestApplyForAfterSales(String str, RxSubscriber<MineApplyForAfterSalesBean> rxSubscriber){
        // Loads the after-sale form. Submitting the form reports through the same bean type.
        return Api.getInstance().service.getApplyForAfterSales(str)
                .a(RxHelper.<MineApplyForAfterSalesBean>handleResult())
                .b(rxSubscriber);
    }

    /**
     * Submits an after-sale request with images. list must not be null, because its size is read
     * without a check.
     */
    public i requestSubmitSales(String str, List<File> list, RxSubscriber<MineApplyForAfterSalesBean> rxSubscriber){
        // The text part always carries str under the name requestData.
        v.b builders = v.b.a("requestData", str);
        Map<String,z> map = new HashMap<>();
        // An empty list sends an empty file map, so only requestData goes out.
        if (list.size() > 0) {
            for(int i = 0 ; i < list.size(); i++){
               // The quote characters in the key are written into the part header so that a file
               // name is carried. For example, index 0 with photo.png gives the key file0";
               // filename="photo.png. The index keeps keys unique even when two files share a
               // name.
               map.put("file"+i+"\"; filename=\"" + list.get(i).getName(),z.create(u.a("image/png"), list.get(i)));
            }
        }
        // Sends the text part, the "img" argument and the file map to the submit endpoint.
        return Api.getInstance().service.getSubmitSales(builders,"img",map)
                .a(RxHelper.<MineApplyForAfterSalesBean>handleResult())
                .b(rxSubscriber);
    }



}

/*
 * Wraps two Api service calls. One is a multipart post that carries the request packet plus image
 * files; the other is a plain request that takes only the packet. Both responses pass through
 * RxHelper.handleResult before reaching the caller's subscriber. The returned Subscription lets
 * the caller cancel the call.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.order.bean.PjCommentBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * 评价: submits a review with its pictures, and loads the review form.
 */
public class PjCommentModel implements BaseModel {

    public Subscription requestCommitPj(String str, List<File> list, RxSubscriber<PjCommentBean> rxSubscriber) {
        // The request packet travels as the form field requestData.
        MultipartBody.Part builders = MultipartBody.Part.createFormData("requestData", str);
        Map<String, RequestBody> map = new HashMap<>();
        // The list must not be null; an empty list sends no file parts. Each key embeds a closing
        // quote and a filename, so a part header written as name="<key>" also names the file. For
        // example, a.png at index 0 gives the key file0"; filename="a.png.
        for (int i = 0; i < list.size(); i++) {
            // Every file is declared as image/png, whatever its actual contents.
            map.put("file" + i + "\"; filename=\"" + list.get(i).getName(), RequestBody.create(MediaType.parse("image/png"), list.get(i)));
        }
        return Api.getInstance().service.getCommitPj(builders, "img", map)
                .compose(RxHelper.<PjCommentBean>handleResult())
                .subscribe(rxSubscriber);
    }

    public Subscription requestPjComment(String str, RxSubscriber<PjCommentBean> rxSubscriber) {
        // Loads the form's data with only the packet string; nothing is uploaded.
        return Api.getInstance().service.getPjComment(str)
                .compose(RxHelper.<PjCommentBean>handleResult())
                .subscribe(rxSubscriber);
    }
}

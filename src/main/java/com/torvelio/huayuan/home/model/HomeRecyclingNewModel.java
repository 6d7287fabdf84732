/*
 * Holds three phone recycling requests that all deliver a RecyclingNewBean. One uploads the
 * request string with image files as multipart parts. The other two send only a request string, to
 * getMobilehuishou and getRecyclingNewPrice. Each composes RxHelper.handleResult before
 * subscribing the caller's subscriber.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.RecyclingNewBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * Description:手机回收检测
 */
public class HomeRecyclingNewModel implements BaseModel {
    /**
     * 回收
     */
    public Subscription requestRecyclingNew(String requestData, List<File> fileList, RxSubscriber<RecyclingNewBean> subscriber) {
        MultipartBody.Part requestData1 = MultipartBody.Part.createFormData("requestData", requestData);
        Map<String, RequestBody> files = new HashMap<String, RequestBody>();
        // A null list throws NullPointerException; an empty list sends no file parts.
        if (fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                // The key's embedded quotes add a filename parameter after the part name, for
                // example name="file1"; filename="b.jpg" for the second file. All files are typed
                // image/png.
                files.put("file" + i + "\"; filename=\"" +  fileList.get(i).getName(), RequestBody.create(MediaType.parse("image/png"), fileList.get(i)));
            }
        }
        return Api.getInstance()
                .service
                .getRecyclingNew(requestData1, "img", files)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * Sends only the request string, without files, yet yields the same RecyclingNewBean type as
     * the upload.
     */
    public Subscription requestMobileNew(String data, RxSubscriber<RecyclingNewBean> subscriber) {
        return Api.getInstance()
                .service
                .getMobilehuishou(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * 回收
     */
    public Subscription requestRecyclingNewPrice(String data, RxSubscriber<RecyclingNewBean> subscriber) {
        return Api.getInstance()
                .service
                .getRecyclingNewPrice(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}

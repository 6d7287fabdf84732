/*
 * Sends the profile-editing requests. Four calls forward a request string to a service method and
 * deliver a MyProfileBean, while requestHeaderImg builds a multipart form to upload image files
 * and delivers a HeaderImgBean. Every method composes RxHelper.handleResult before subscribing the
 * caller's RxSubscriber and returns the Subscription. No state is shared between calls.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.HeaderImgBean;
import com.torvelio.huayuan.mine.bean.MyProfileBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 *
 * 我的信息
 */

public class MineInforMationModel implements BaseModel {

    //请求我的个人信息
    public Subscription requestMineInforMation(String str, RxSubscriber<MyProfileBean> rxSubscriber){
        return Api.getInstance().service.getMyProfile(str)
                .compose(RxHelper.<MyProfileBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //修改昵称
    public Subscription requestUpdataNickName(String str , RxSubscriber<MyProfileBean> rxSubscriber){
        return Api.getInstance().service.getUpdataNickName(str)
                .compose(RxHelper.<MyProfileBean>handleResult())
                .subscribe(rxSubscriber);
    }


    //请求更改性别
    public Subscription requestSex(String str , RxSubscriber<MyProfileBean> rxSubscriber){
        return Api.getInstance().service.getUpdataSex(str)
                .compose(RxHelper.<MyProfileBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //请求生日
    public Subscription requestBirthDay(String str, RxSubscriber<MyProfileBean> rxSubscriber){
        return Api.getInstance().service.getBirthDay(str)
                .compose(RxHelper.<MyProfileBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //修改头像
    public Subscription requestHeaderImg(String str, Map<String, String> map, RxSubscriber<HeaderImgBean> rxSubscriber){
        // The form always starts with a requestData part holding str, so a null or empty map still
        // sends a form with just that field.
        MultipartBody.Builder builders = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("requestData", str);
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> item : map.entrySet()) {
                // Each map value is a file path and each key becomes the form field name; the
                // entry ("avatar", "/sdcard/a.jpg") gives a part named avatar with filename a.jpg.
                File file = new File(item.getValue());
                // Every part is labelled image/png whatever the file's extension. The file is not
                // opened here; OkHttp reads it when the body is written, so a bad path shows up
                // only during the upload.
                builders.addFormDataPart(item.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        return Api.getInstance().service.getChangeHeaderImg(builders.build())
                .compose(RxHelper.<HeaderImgBean>handleResult())
                .subscribe(rxSubscriber);
    }




}

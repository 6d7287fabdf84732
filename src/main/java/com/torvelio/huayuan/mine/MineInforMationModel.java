/*
 * Sends profile requests through the shared Api service. Each method starts a call with the given
 * pack_no, passes it through RxHelper.handleResult and subscribes the caller's RxSubscriber. It
 * then returns the Subscription so the caller can keep it. Only the avatar upload builds its own
 * request body, a multipart form; the other calls pass pack_no straight to the service.
 */
package com.torvelio.huayuan.mine;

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

public class MineInforMationModel implements BaseModel {
    public Subscription requestMineInforMation(String pack_no, RxSubscriber<MyProfileBean> mSubscriber) {

        return Api.getInstance().service
                .getMyProfile(pack_no)
                .compose(RxHelper.<MyProfileBean>handleResult())
                .subscribe(mSubscriber);
    }

    /**
     * Builds a multipart form whose "requestData" field carries pack_no, then adds one file part
     * per map entry. The entry's key becomes the form field name and its value is a local file
     * path. A null or empty map sends only the requestData field.
     */
    public Subscription requestHeaderImg(String pack_no, Map<String, String> images, RxSubscriber<HeaderImgBean> mSubscriber) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("requestData", pack_no);
        if (images != null && images.size() > 0) {
            for (Map.Entry<String, String> fileparams : images.entrySet()) {
                // An entry "head" -> "/sdcard/a.png" becomes a part named "head" with file name
                // "a.png". The media type is always image/png, whatever the file really is, and
                // OkHttp reads the file's contents only when the body is written.
                File file = new File(fileparams.getValue());
                builder.addFormDataPart(fileparams.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        return Api.getInstance().service
                .getChangeHeaderImg(builder.build())
                .compose(RxHelper.<HeaderImgBean>handleResult())
                .subscribe(mSubscriber);
    }

    public Subscription requestUpdataNickName(String pack_no, RxSubscriber<MyProfileBean> mSubscriber) {
        return Api.getInstance().service
                .getUpdataNickName(pack_no)
                .compose(RxHelper.<MyProfileBean>handleResult())
                .subscribe(mSubscriber);
    }

    public Subscription requestSex(String pack_no, RxSubscriber<MyProfileBean> mSubscriber) {
        return Api.getInstance().service
                .getUpdataSex(pack_no)
                .compose(RxHelper.<MyProfileBean>handleResult())
                .subscribe(mSubscriber);
    }

    public Subscription requestBirthDay(String pack_no, RxSubscriber<MyProfileBean> mSubscriber) {
        return Api.getInstance().service
                .getBirthDay(pack_no)
                .compose(RxHelper.<MyProfileBean>handleResult())
                .subscribe(mSubscriber);
    }
}

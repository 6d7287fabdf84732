/*
 * Submits a home appliance repair request as a multipart upload. One form part carries the request
 * string and a map holds one image part per file, all sent through getApplianceRepair and
 * delivered to the subscriber after RxHelper.handleResult.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.ApplianceRepairBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * Description:家电维修
 */
public class HomeApplianceRepairModel implements BaseModel {

    public Subscription requestApplianceRepair(String requestData, List<File> fileList, RxSubscriber<ApplianceRepairBean> subscriber) {
        MultipartBody.Part requestData1 = MultipartBody.Part.createFormData("requestData", requestData);
        Map<String, RequestBody> files = new HashMap<String, RequestBody>();
        // A null fileList throws NullPointerException here; an empty list leaves the map empty, so
        // only requestData and the "img" argument are sent.
        if (fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                // The key closes the part name and appends a filename parameter, so a header
                // written as name="KEY" reads name="file0"; filename="a.jpg" for the first file.
                // Every file is labelled image/png, whatever its extension.
                files.put("file" + i + "\"; filename=\"" +  fileList.get(i).getName(), RequestBody.create(MediaType.parse("image/png"), fileList.get(i)));
            }
        }
        return Api.getInstance()
                .service
                .getApplianceRepair(requestData1, "img", files)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }
}

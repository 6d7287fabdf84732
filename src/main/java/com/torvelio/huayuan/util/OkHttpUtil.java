/*
 * Sends requests to the app's API index with OkHttp instead of Retrofit. post builds a form with
 * one field, ApiService.PACK_NO, holding the packet PacketUtil makes for the given code with no
 * parameters. It addresses the form to the system property huayuan.host, or else
 * ApiService.BASE_HOST, plus ApiService.INDEX. Both public calls queue the request and handle the
 * reply on OkHttp's background thread.
 */
package com.torvelio.huayuan.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torvelio.huayuan.api.ApiService;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.classification.bean.ShareIntegralBean;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.widgets.Contents;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests sent outside Retrofit, to the same address, with the same requestData packet.
 */
public class OkHttpUtil {
    /**
     * Made lazily in getInstance, which is synchronized so two threads can't create two instances.
     */
    private static OkHttpUtil instance;
    private OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpUtil();
        }
        return instance;
    }

    /**
     * Returns an unstarted call; each caller queues it itself.
     */
    private Call post(String packNo) {
        FormBody body = new FormBody.Builder()
                .add(ApiService.PACK_NO, PacketUtil.getRequestPacket(App.getContext(), packNo, null))
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("huayuan.host", ApiService.BASE_HOST) + ApiService.INDEX)
                .post(body)
                .build();
        return client.newCall(request);
    }

    /**
     * Fire and forget: the reply is not read.
     */
    public void openSignInRemind(String packNo) {
        post(packNo).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the reply unread frees its connection.
                response.close();
            }
        });
    }

    /**
     * Reports a completed share; a successful reply is posted as LoginEventBean 107 carrying the
     * ShareIntegralBean.
     */
    public void shareSuccess() {
        post(Contents.PACK_SHARE_SUCCESS).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success HTTP code ends here with no event.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                ShareIntegralBean bean;
                try {
                    // string() reads the whole body and closes it; a body that is not valid JSON
                    // for the bean just ends the callback.
                    bean = new Gson().fromJson(response.body().string(), ShareIntegralBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                // Only a status code of 200 in the body counts as success; a missing status gives
                // no event.
                if (bean == null || bean.getStatus() == null || !"200".equals(bean.getStatus().getCode())) {
                    return;
                }
                LoginEventBean event = new LoginEventBean(LoginEventBean.SHARE_SUCCESS_DIALOG);
                event.setValue(bean);
                // The event is posted from OkHttp's callback thread, not the main thread.
                EventBus.getDefault().post(event);
            }
        });
    }
}

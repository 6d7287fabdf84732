package com.torvelio.huayuan.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service. The base URL is the system property huayuan.host when set (tests
 * point it at the stand-in server), else ApiService.BASE_HOST.
 */
public class Api {
    private static Api instance;

    public ApiService service;

    private Api() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("huayuan.host", ApiService.BASE_HOST))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    /**
     * synchronized gives every thread the same single instance.
     */
    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }
}

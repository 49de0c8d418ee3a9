/*
 * Builds Retrofit service proxies over one shared OkHttpClient, with Gson conversion and RxJava
 * Observable call adaptation.
 */
package com.ixvatro.android.request;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口
 */
public class HttpFactory {

    /**
     * Shared so every created service reuses one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> T creatHttp(Class<T> service, String baseUrl) {
        // Gson here reads and writes only @Expose fields, which is why API.Result marks each
        // field. baseUrl must end with "/", or Retrofit throws IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}

/*
 * Carries out the profile requests as Rx streams: each call builds an observable, applies the
 * shared thread schedulers through compose, and subscribes with a subscriber that hands the parsed
 * body to the caller's listener.success. Profile fetch and update go through the APIWrapper
 * singleton, while the image upload builds its own API client against a fixed upload address. No
 * state is kept between calls.
 */
package com.pelrara.send.me.info.model.impl;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.pelrara.send.common.API;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.me.info.entity.MeInfoData;
import com.pelrara.send.me.info.model.MeInfoInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeInfoInteractionImpl implements MeInfoInteraction {
    /**
     * Left empty, so a request code passed here stops nothing.
     */
    @Override
    public void cancel(int requestCode) {

    }

    @Override
    public void getInfo(String userId, Activity activity, final BaseListener<MeInfoData> listener) {
        // The user id is sent under the key deliveryClerkId; the activity argument isn't used by
        // this request.
        Map<String,String> map=new HashMap<>();
        map.put("deliveryClerkId",userId);
        APIWrapper.getInstance().getUserInfo(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MeInfoData>() {
                    @Override
                    public void success(MeInfoData meInfoData) {
                        listener.success(meInfoData);
                    }
                }));
    }

    @Override
    public void uploadIcon(final String path, Activity activity, final IBaseInteraction.BaseListener<List<String>> listener) {
        // A multipart body is built from the file path and posted; UploadSubscriber takes the
        // activity, unlike the subscribers of the other two requests.
        HttpFactory.creatHttp(API.class, "http://app.example:80/fileupload/")
                .upload(UploadUtils.getMultipartBody(path))
                .compose(HttpSubscriber.<List<String>>applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(activity) {
                    @Override
                    public void onNext(List<String> strings) {
                        listener.success(strings);
                    }
                });
    }

    @Override
    public void updateUserInfo(Map<String, String> param, Activity activity, final BaseListener<Boolean> listener) {
        // Here applySchedulers receives the activity, whereas getInfo uses the no-argument form.
        APIWrapper.getInstance().updateUserInfo(param)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }));
    }
}

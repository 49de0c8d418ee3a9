/*
 * Implements the certification calls as RxJava streams. Each method builds a request, applies
 * HttpSubscriber's schedulers and passes only the success value to the caller's listener, whose
 * error method is never called here. Lookup and form submission go through the APIWrapper
 * singleton, while the photo upload builds its own API client against a fixed upload host. The
 * class keeps no state between calls.
 */
package com.pelrara.send.me.approve.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.pelrara.send.common.API;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.me.approve.entity.MeApproveData;
import com.pelrara.send.me.approve.model.MeApproveInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeApproveInteractionImpl implements MeApproveInteraction {

    @Override
    public void getRealNameAuthInfo(String deliveryClerkId, Activity activity, final BaseListener<MeApproveData> listener) {
        Map<String, String> map = new HashMap<>();
        // The lookup sends the clerk id under the key "id", while realNameAuth's form carries it
        // as "deliveryClerkId".
        map.put("id", deliveryClerkId);
        APIWrapper.getInstance().getRealNameAuthInfo(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<MeApproveData>
                        (new HttpSuccessListener<MeApproveData>() {
                            @Override
                            public void success(MeApproveData data) {
                                listener.success(data);
                            }
                        }));

    }

    @Override
    public void realNameAuth(Map<String, String> map, Activity activity, BaseListener<Boolean> listener) {
        // The generic argument is spelled out so compose yields a Boolean stream, and only this
        // call hands the activity to the scheduler transformer.
        APIWrapper.getInstance().realNameAuth(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }));
    }

    @Override
    public void uploadsIcon(List<String> filePathList, Activity activity, final BaseListener<List<String>> listener) {
        // A new client is built on every upload rather than reusing APIWrapper. Each file path
        // becomes one multipart body, and UploadSubscriber, given the activity, receives the list
        // of stored paths in onNext.
        HttpFactory.creatHttp(API.class, "http://files.example:80/fileupload/")
                .uploads(UploadUtils.getMultipartBodysForPath(filePathList))
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(activity) {
                    @Override
                    public void onNext(List<String> paths) {
                        listener.success(paths);
                    }
                });
    }

    @Override
    public void cancel(int flag) {

    }
}

/*
 * Network side of feedback. addfeedback posts a form map through the shared API wrapper.
 * uploadIcon sends local files as multipart parts to a separate upload base address. Both apply
 * HttpSubscriber's schedulers and report back through a BaseListener.
 */
package com.pelrara.send.setUp.feedBack.model.impl;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.pelrara.send.common.API;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.setUp.feedBack.model.FeedBackInteraction;

import java.util.List;
import java.util.Map;

public class FeedBackInteractionImpl implements FeedBackInteraction {

    @Override
    public void cancel(int taskId) {

    }

    @Override
    public void addfeedback(Map<String, String> maps, Activity activity, final IBaseInteraction.BaseListener<Boolean> listener) {

        // Success passes the Boolean through unchanged; an error passes on only the Throwable's
        // message, which may be null.
        APIWrapper.getInstance().getFeedback(maps).compose(HttpSubscriber.<Boolean>applySchedulers()).subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean data) {
                listener.success(data);
            }
        }, new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                listener.error(e.getMessage());
            }
        }));
    }


    @Override
    public void uploadIcon(List<String> files, Activity activity, final IBaseInteraction.BaseListener<List<String>> listener) {
        // A fresh client is built on each call for the upload base address, instead of using the
        // wrapper's client.
        API api = HttpFactory.creatHttp(API.class, "http://app.example:80/fileupload/");
        // Only onNext reaches the listener; failures are left to UploadSubscriber, and
        // listener.error is never called from here.
        api.uploads(UploadUtils.getMultipartBodysForPath(files)).compose(HttpSubscriber.<List<String>>applySchedulers()).subscribe(new UploadSubscriber<List<String>>(activity) {
            @Override
            public void onNext(List<String> data) {
                listener.success(data);
            }
        });
    }

}

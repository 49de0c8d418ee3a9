/*
 * Base subscriber for uploads: any error shows a toast and completion is ignored; subclasses
 * handle results in onNext.
 */
package com.ixvatro.android.request;

import android.app.Activity;
import android.widget.Toast;

import rx.Subscriber;

/**
 * 上传结果：失败时提示用户
 */
public abstract class UploadSubscriber<T> extends Subscriber<T> {

    /**
     * Serves as the toast's context.
     */
    private Activity mActivity;

    public UploadSubscriber(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(mActivity, "上传失败", Toast.LENGTH_SHORT).show();
    }
}

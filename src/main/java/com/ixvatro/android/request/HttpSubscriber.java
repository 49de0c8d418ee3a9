/*
 * Subscriber that passes each emitted item to a success listener and any error to an error
 * listener, logging the error instead when none was given. applySchedulers supplies the
 * transformer that runs the request on the IO scheduler and delivers results on the main thread,
 * so listeners may touch views.
 */
package com.ixvatro.android.request;

import android.content.Context;
import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求结果交给成功/失败回调；没有失败回调时记录错误
 */
public class HttpSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "HttpSubscriber";

    private HttpSuccessListener<T> mSuccessListener;
    private HttpErrorListener mErrorListener;

    public HttpSubscriber(HttpSuccessListener<T> successListener) {
        // With this form, failures only reach logcat and the user sees nothing.
        this(successListener, null);
    }

    public HttpSubscriber(HttpSuccessListener<T> successListener, HttpErrorListener errorListener) {
        mSuccessListener = successListener;
        mErrorListener = errorListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (mErrorListener != null) {
            mErrorListener.error(e);
        } else {
            Log.e(TAG, "request failed", e);
        }
    }

    @Override
    public void onNext(T t) {
        // A null success listener drops the item silently.
        if (mSuccessListener != null) {
            mSuccessListener.success(t);
        }
    }

    /**
     * 在 IO 线程请求，在主线程返回结果
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Ignores the context and returns the same transformer as the no-argument form.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers(Context context) {
        return applySchedulers();
    }
}

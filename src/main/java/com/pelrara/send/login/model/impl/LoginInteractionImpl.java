/*
 * Performs the login call by packing the four strings into a form map, running the API observable
 * on schedulers tied to the activity, and forwarding the outcome to the listener.
 */
package com.pelrara.send.login.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.login.model.LoginInteraction;

import java.util.HashMap;
import java.util.Map;

public class LoginInteractionImpl implements LoginInteraction {
    /**
     * Does nothing; the login subscription is not tracked, so there is nothing to cancel by
     * request code.
     */
    @Override
    public void cancel(int requestCode) {
    }

    @Override
    public void login(String phone, String pass, String phoneInfo, String version, final Activity activity, final BaseListener<LoginData> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("pwd", pass);
        map.put("phoneInfo", phoneInfo);
        map.put("version", version);
        APIWrapper.getInstance().getLogin(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
                    @Override
                    public void success(LoginData loginData) {
                        listener.success(loginData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        // Only the throwable's message is passed on, so an exception with no
                        // message reaches the listener as null.
                        listener.error(t.getMessage());
                    }
                }));
    }
}

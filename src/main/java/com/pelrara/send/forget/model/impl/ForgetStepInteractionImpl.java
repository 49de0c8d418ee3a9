/*
 * Runs the three forgotten-password requests through APIWrapper: ask for a code by phone, verify
 * the phone and code, then set the new password. Each call builds a fresh parameter map, applies
 * HttpSubscriber's schedulers for the given activity, and hands either the unwrapped Boolean or
 * the error message to the caller's listener. The order of the steps is left to the caller, and
 * nothing here keeps state between them.
 */
package com.pelrara.send.forget.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.forget.model.ForgetStepInteraction;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：获取验证码、校验验证码、设置新密码
 */
public class ForgetStepInteractionImpl implements ForgetStepInteraction {
    @Override
    public void cancel(int requestCode) {
    }

    @Override
    public void getForeignPwdCode(String phone, Activity activity, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        APIWrapper.getInstance().getForeignPwdCode(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        // The server's Boolean is passed on as is; a false still arrives through
                        // success, so the listener must check it.
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        // This is the server's msg when unwrap rejected a non-zero code; otherwise
                        // it is the transport error's message, which can be null.
                        listener.error(t.getMessage());
                    }
                }));
    }

    @Override
    public void getCheckForeignPwdCode(String phone, String code, Activity activity, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The code is sent exactly as the user typed it; only the server checks it.
        map.put("code", code);
        APIWrapper.getInstance().checkForeignPwdCode(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        listener.error(t.getMessage());
                    }
                }));
    }

    @Override
    public void foreignPwd(String phone, String pwd, Activity activity, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The new password goes out unchanged under the pwd key.
        map.put("pwd", pwd);
        APIWrapper.getInstance().foreignPwd(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        listener.error(t.getMessage());
                    }
                }));
    }
}

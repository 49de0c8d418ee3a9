/*
 * Sends the phone-change requests to the server through APIWrapper and hands each Boolean result
 * or error message to the caller's BaseListener. Every method follows one pattern. It puts its
 * arguments into a string map under fixed keys, composes the call with HttpSubscriber's
 * schedulers, and subscribes with a success handler that forwards the Boolean and an error handler
 * that forwards the throwable's message. The three methods that take an Activity pass it to
 * applySchedulers; changePhone uses the overload without one.
 */
package com.pelrara.send.me.changePhone.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.me.changePhone.model.ChangePhoneInteraction;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换手机号：原号码与新号码的验证码、校验验证码、修改手机号
 */
public class ChangePhoneInteractionImpl implements ChangePhoneInteraction {
    @Override
    public void cancel(int requestCode) {
    }

    @Override
    public void getChangeAccountNewMobileMsg(String newPhone, Activity act, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", newPhone);
        APIWrapper.getInstance().getChangeAccountNewMobileMsg(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(act))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        // getMessage can return null, so listener.error receives null for an
                        // exception that has no message.
                        listener.error(t.getMessage());
                    }
                }));
    }

    @Override
    public void getCodeForChangePhone(String oldPhone, Activity currentActivity, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", oldPhone);
        APIWrapper.getInstance().getCodeForChangePhone(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(currentActivity))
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
    public void getCheckCodeTrue(String phone, String millCode, Activity act, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", millCode);
        APIWrapper.getInstance().checkCode(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(act))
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
    public void changePhone(String newPhone, String millCode, String userId, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("deliveryClerkId", userId);
        map.put("phone", newPhone);
        map.put("code", millCode);
        APIWrapper.getInstance().changePhone(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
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

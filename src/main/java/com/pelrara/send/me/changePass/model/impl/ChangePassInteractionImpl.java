/*
 * Sends the two password requests to the server through APIWrapper. Each method packs its
 * arguments into a string map keyed by the server's field names, runs the resulting stream through
 * HttpSubscriber's schedulers and subscribes with a success-only listener that forwards the
 * Boolean to the caller's BaseListener. The two calls share no state and need no order here.
 */
package com.pelrara.send.me.changePass.model.impl;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.me.changePass.model.ChangePassInteraction;

import java.util.HashMap;
import java.util.Map;

/**
 * description 帐号安全修改密码-执行修改的业务层
 */


public class ChangePassInteractionImpl implements ChangePassInteraction {
    /**
     * 设置新密码的实现类
     */
    @Override
    public void updateUserPwd(String id, String pwd, String pass, Activity activity, IBaseInteraction.BaseListener<Boolean> listener) {
        // A fresh map per call, so parameters from one request never leak into another.
        Map<String, String> map = new HashMap<>();
        map.put("deliveryClerkId", id);
        map.put("pwd", pwd);
        // surePwd is the confirmation value, so callers must pass the same text for pwd and pass
        // when there is no separate confirm field.
        map.put("surePwd", pass);
        // The stream is built and subscribed in one chain, so the request starts as soon as this
        // method is called.
        APIWrapper.getInstance()
                .updateUserPwd(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(
                        new HttpSubscriber<>(
                                new HttpSuccessListener<Boolean>() {
                                    // Only the success path is wired, and nothing in this class
                                    // calls listener.error, so any failure is handled inside
                                    // HttpSubscriber.
                                    @Override
                                    public void success(Boolean aBoolean) {
                                        listener.success(aBoolean);
                                    }
                                })

                );
    }

    /**
     * 验证旧密码的实现类
     */
    @Override
    public void checkUserPwd(String id, String pwd, Activity activity, IBaseInteraction.BaseListener<Boolean> listener) {
        // Carries only the clerk id and the candidate old password, with no confirmation field.
        Map<String, String> map = new HashMap<>();
        map.put("deliveryClerkId", id);
        map.put("pwd", pwd);
        APIWrapper.getInstance()
                .checkUserPwd(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(
                        new HttpSubscriber<>(
                                new HttpSuccessListener<Boolean>() {
                                    // The server's Boolean is passed through unchanged, so false
                                    // means the old password did not match.
                                    @Override
                                    public void success(Boolean aBoolean) {
                                        listener.success(aBoolean);
                                    }
                                })

                );
    }

    @Override
    public void cancel(int id) {

    }
}

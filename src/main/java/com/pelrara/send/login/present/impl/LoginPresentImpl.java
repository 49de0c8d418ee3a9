/*
 * Validates the phone and password from the view, asks LoginInteractionImpl to log in with the
 * device model and app version code, and receives the result itself as the listener. On success it
 * stores the response together with the credentials in the disk cache, saves the token, registers
 * a JPush alias and tag, then tells the view to open the main screen; on failure it shows the
 * error text. onDestroy drops the view reference.
 */
package com.pelrara.send.login.present.impl;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCToolsUtil;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.login.model.LoginInteraction;
import com.pelrara.send.login.model.impl.LoginInteractionImpl;
import com.pelrara.send.login.present.LoginPresent;
import com.pelrara.send.login.view.LoginView;
import com.pelrara.send.utils.SystemUtil;

import java.util.HashSet;
import java.util.Set;

public class LoginPresentImpl implements LoginPresent, IBaseInteraction.BaseListener<LoginData> {

    private LoginView mView;
    private LoginInteraction mInteraction;

    public LoginPresentImpl(LoginView view) {
        mView = view;
        mInteraction = new LoginInteractionImpl();
    }

    @Override
    public void login() {
        // The phone is checked before the password, so with both fields empty only the phone
        // prompt appears; no request is sent in either case.
        if (mView.getPhone().isEmpty()) {
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
            return;
        }
        if (mView.getPassWord().isEmpty()) {
            mView.showMsg(mView.getString(R.string.error_password_null));
            return;
        } else
        mInteraction.login(mView.getPhone(),mView.getPassWord(), SystemUtil.getSystemModel(), BCToolsUtil.getVersionCode(mView.getCurrentActivity()), mView.getCurrentActivity(), this);
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void success(LoginData loginData) {
        mView.showMsg(mView.getString(R.string.str_success_login));
        // The credentials are read again from the view because the response does not carry them;
        // they must be set before setLogin caches the object.
        loginData.phone = mView.getPhone();
        loginData.pwd = mView.getPassWord();
        AppDiskCache.setLogin(loginData);
        AppDiskCache.setToken(loginData.token);
        Log.d("", ">>>>>>>>>>>>>>" + loginData.phone);
        Set<String> set = new HashSet<>();
        set.add("distribution");

        JPushInterface.setAliasAndTags(mView.getCurrentActivity(), loginData.phone, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        mView.startToMainActivity();
    }

    @Override
    public void error(String error) {
        mView.hideProgressBar();
        mView.showMsg(error);
    }
}

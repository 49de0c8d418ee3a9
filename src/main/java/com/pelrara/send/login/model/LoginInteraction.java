/*
 * Sends credentials, device model and version for login, and reports LoginData or an error message
 * to a listener.
 */
package com.pelrara.send.login.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.login.entity.LoginData;

public interface LoginInteraction extends IBaseInteraction {
    void login(String phone, String pass, String phoneInfo, String version, Activity activity, BaseListener<LoginData> listener);

}

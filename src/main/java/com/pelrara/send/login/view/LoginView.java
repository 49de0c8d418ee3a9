/*
 * Screen callbacks the login presenter uses to read inputs, fetch strings, reach the activity and
 * navigate.
 */
package com.pelrara.send.login.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface LoginView extends IBaseView {
    String getPhone();

    String getPassWord();

    String getString(int res);

    Activity getCurrentActivity();

    void startToMainActivity();


}

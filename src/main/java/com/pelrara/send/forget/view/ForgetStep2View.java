/*
 * Declares what a screen must expose for a step that reads a phone number and a new password and
 * then moves to the login screen.
 */
package com.pelrara.send.forget.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface ForgetStep2View extends IBaseView {

    Activity getCurrentActivity();

    String getString(int messageId);

    String getForgetPhone();

    String getForgetPassWord();

    void startToLoginActivity();

}

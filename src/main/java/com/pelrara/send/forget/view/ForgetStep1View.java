/*
 * Declares what a screen must expose for a two-part flow: it reads the entered phone number and
 * code, moves to the next screen, and shows a countdown and its button state.
 */
package com.pelrara.send.forget.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface ForgetStep1View extends IBaseView {

    Activity getCurrentActivity();

    String getString(int messageId);

    String getForgetPhone();

    String getForgetCode();

    void startToNextActivity();

    void timeChange(long millisUntilFinished);

    void timeBtnSelect();

}

/*
 * Declares the requests behind the two-page phone-change flow. Each one reports either a Boolean
 * outcome or an error message to a BaseListener.
 */
package com.pelrara.send.me.changePhone.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;

/**
 * 更换原手机号业务契约
 */
public interface ChangePhoneInteraction extends IBaseInteraction {

    void getChangeAccountNewMobileMsg(String newPhone, Activity act, BaseListener<Boolean> listener);

    void getCodeForChangePhone(String oldPhone, Activity currentActivity, BaseListener<Boolean> listener);

    void getCheckCodeTrue(String phone, String millCode, Activity act, BaseListener<Boolean> listener);

    /**
     * Unlike the other three calls, this one takes the user id instead of an Activity.
     */
    void changePhone(String newPhone, String millCode, String userId, BaseListener<Boolean> listener);

}

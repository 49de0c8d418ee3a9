/*
 * What the first page must supply to its presenter: typed phone and code, the Activity used for
 * requests, string lookup, navigation and countdown display.
 */
package com.pelrara.send.me.changePhone.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * 修改原手机号view
 */
public interface ChangePhone1View extends IBaseView {

    Activity getCurrentActivity();

    String getPhone();

    String getCode();

    //跳转下一页
    void startToNextActivity();

    void timeChange(long millisUntilFinished);

    void timeBtnSelect();

    String getString(int messageId);
}

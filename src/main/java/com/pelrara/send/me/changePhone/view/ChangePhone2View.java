/*
 * Second-page view contract. It matches the first page's, except that success leads to the login
 * page instead of a next page.
 */
package com.pelrara.send.me.changePhone.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * 修改原手机号第二页view
 */
public interface ChangePhone2View extends IBaseView {

    Activity getCurrentActivity();

    String getPhone();

    String getCode();


    //跳转登录页面
    void startLoginAty();

    void timeChange(long millisUntilFinished);

    void timeBtnSelect();

    String getString(int messageId);



}

/*
 * UI contract for the new-password screen, supplying the Activity and entered passwords and
 * routing to login.
 */
package com.pelrara.send.me.changePass.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * description  设置密码页面的接口
 */



public interface ChangePass2View  extends IBaseView {

    Activity getCurrentActivity();

    String getNewPass();

    String getOldPass();

    void startLoginAty();
}

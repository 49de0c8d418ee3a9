/*
 * Declares the two asynchronous password calls for the account security screen, verifying the
 * current password and setting a new one, each reporting a Boolean to a BaseListener.
 */
package com.pelrara.send.me.changePass.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;

/**
 * description  执行账号安全页面修改密码的业务层
 */

public interface ChangePassInteraction extends IBaseInteraction {
    void updateUserPwd(String id, String pwd, String pass, Activity activity, BaseListener<Boolean> listener);
    void checkUserPwd(String id,String pwd,Activity activity,BaseListener<Boolean> listener);
}

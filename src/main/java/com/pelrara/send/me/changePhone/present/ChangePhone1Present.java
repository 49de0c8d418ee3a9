/*
 * First-page contract: ask for a code, then check the code that was entered.
 */
package com.pelrara.send.me.changePhone.present;

import com.ixvatro.android.common.IBasePresent;

/**
 * 修改原手机号业务逻辑契约
 */
public interface ChangePhone1Present extends IBasePresent {


    void getCode();//获取验证码

    void checkCode();//验证验证码
}

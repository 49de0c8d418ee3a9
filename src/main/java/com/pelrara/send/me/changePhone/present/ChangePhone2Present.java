/*
 * Second-page contract, with the same two steps as the first page.
 */
package com.pelrara.send.me.changePhone.present;

import com.ixvatro.android.common.IBasePresent;

/**
 * 修改原手机号第二页业务逻辑契约
 */
public interface ChangePhone2Present extends IBasePresent {

    void getCode();//获取验证码

    void checkCode();//验证验证码
}

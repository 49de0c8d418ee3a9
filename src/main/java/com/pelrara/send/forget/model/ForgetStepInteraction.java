/*
 * Declares the three server calls of password recovery: request an SMS code, check it, and set the
 * new password, each reporting through a BaseListener<Boolean>.
 */
package com.pelrara.send.forget.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;

public  interface ForgetStepInteraction extends IBaseInteraction  {
     void getForeignPwdCode(String phone, Activity activity, BaseListener<Boolean> listener);
     void getCheckForeignPwdCode(String phone, String code, Activity activity, BaseListener<Boolean> listener);
     void foreignPwd(String phone, String pwd, Activity activity, BaseListener<Boolean> listener);
}

/*
 * Presenter contract for the second step, which submits the new password.
 */
package com.pelrara.send.me.changePass.present;

import com.ixvatro.android.common.IBasePresent;

/**
 * description 执行新密码的提交
 */


public interface ChangePass2Present extends IBasePresent {
    void updateUserPwd();
}

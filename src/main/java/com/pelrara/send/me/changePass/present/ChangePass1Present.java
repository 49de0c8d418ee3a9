/*
 * Presenter contract for the first step, which the screen triggers through Next.
 */
package com.pelrara.send.me.changePass.present;

import com.ixvatro.android.common.IBasePresent;

/**
 * description 设置密码第一步的Present
 */


public interface ChangePass1Present extends IBasePresent {
    void Next();
}

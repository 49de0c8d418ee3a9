/*
 * Presenter contract whose single action starts a login attempt.
 */
package com.pelrara.send.login.present;

import com.ixvatro.android.common.IBasePresent;

public interface LoginPresent extends IBasePresent {
    void login();
}

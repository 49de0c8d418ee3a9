/*
 * Action of the second recovery screen: submit the new password.
 */
package com.pelrara.send.forget.present;

import com.ixvatro.android.common.IBasePresent;

public  interface ForgetStep2Present extends IBasePresent {
     void foreignPwd();
}

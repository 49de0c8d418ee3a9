/*
 * Actions of the first recovery screen: request an SMS code, then check it.
 */
package com.pelrara.send.forget.present;

import com.ixvatro.android.common.IBasePresent;

public  interface ForgetStep1Present extends IBasePresent {
     void getCode();
     void checkCode();

}

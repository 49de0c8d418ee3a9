/*
 * Presenter contract for the certification screen, adding submit to the base presenter methods.
 */
package com.pelrara.send.me.approve.present;

import com.ixvatro.android.common.IBasePresent;

public interface MeApprovePresent extends IBasePresent {
    void submit();

}

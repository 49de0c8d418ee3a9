/*
 * Presenter contract adding image upload to the base presenter lifecycle.
 */
package com.pelrara.send.me.info.present;

import com.ixvatro.android.common.IBasePresent;

public interface MeInfoPresent extends IBasePresent {
    void uploadIcon(String path);
}

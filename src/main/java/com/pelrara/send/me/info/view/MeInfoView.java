/*
 * Screen operations the profile presenter drives: supplying the current activity and showing
 * counts, name, phone, avatar and two status values as strings.
 */
package com.pelrara.send.me.info.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface MeInfoView extends IBaseView {
    Activity getCurrentActivity();

    void setDay(String day);

    void setMonth(String month);

    void setAllCount(String allCount);

    void setRoundedImageView(String pic);

    void setName(String name);

    void setPhone(String phone);

    void setState(String state, String certState);
}

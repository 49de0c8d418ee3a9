/*
 * View contract for the certification screen. The presenter reads the typed name, ID number and
 * three photo paths from it, and writes back a loaded record's name, number and photo URLs.
 */
package com.pelrara.send.me.approve.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface MeApproveView extends IBaseView {
    /**
     * TODO 获取当前Activity
     */
    Activity getCurrentActivity();

    /**
     * TODO 姓名
     */
    String getName();

    /**
     * TODO 身份证号码
     */
    String getNumber();

    /**
     * TODO 手持身份证照片
     */
    String getImagePath1();

    /**
     * TODO 身份证正面照片
     */
    String getImagePath2();

    /**
     * TODO 身份证反面照片
     */
    String getImagePath3();

    void setName(String name);

    void setNumber(String number);

    void setImage1(String url);

    void setImage2(String url);

    void setImage3(String url);
}

/*
 * Declares what a home screen view must offer beyond IBaseView: opening a detail or change screen,
 * and reporting its type and current activity.
 */
package com.pelrara.send.home.fragment.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.pelrara.send.home.fragment.entity.ReturnStateData;

public interface HomeView extends IBaseView {

    void startToDetailActivity(ReturnStateData returnStateData);

    void startToChangeActivity(String id);

    String getType();

    Activity getCurrentActivity();

}

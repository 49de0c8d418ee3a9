/*
 * Model-layer contract for the profile screen: fetch profile data, upload an image file, and send
 * changed profile fields, each answering through a BaseListener callback.
 */
package com.pelrara.send.me.info.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.me.info.entity.MeInfoData;

import java.util.List;
import java.util.Map;

public interface MeInfoInteraction extends IBaseInteraction{
    void getInfo(String userId,Activity activity,BaseListener<MeInfoData> listener);

    void uploadIcon(String path, Activity activity, IBaseInteraction.BaseListener<List<String>> listener);

    void updateUserInfo(Map<String,String> param,Activity activity,BaseListener<Boolean> listener);
}

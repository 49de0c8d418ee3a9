/*
 * Drives the profile screen: onStart asks the model for the cached login's profile, and success
 * copies each field onto the view. An image upload replaces headPic in the stored profile and then
 * sends it back to the server through updateUserInfo. The view reference is cleared in onDestroy,
 * so the success callbacks check it before touching the screen.
 */
package com.pelrara.send.me.info.present.impl;

import android.util.Log;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.info.entity.MeInfoData;
import com.pelrara.send.me.info.model.MeInfoInteraction;
import com.pelrara.send.me.info.model.impl.MeInfoInteractionImpl;
import com.pelrara.send.me.info.present.MeInfoPresent;
import com.pelrara.send.me.info.view.MeInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeInfoPresentImpl implements MeInfoPresent, IBaseInteraction.BaseListener<MeInfoData> {
    private MeInfoView mView;
    private MeInfoInteraction mInteraction;
    /**
     * Starts as an empty LoginData, replaced by the disk-cached login when one exists, so reading
     * its id always has an object to read from.
     */
    private LoginData mLoginData=new LoginData();
    /**
     * Kept from the last successful fetch so an upload can change only headPic.
     */
    private MeInfoData mMeInfoData=new MeInfoData();

    public MeInfoPresentImpl(MeInfoView view) {
        mView = view;
        if (AppDiskCache.getLogin()!=null){
            mLoginData=AppDiskCache.getLogin();
        }
        mInteraction=new MeInfoInteractionImpl();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onStart() {
        // Passes this presenter as the listener, so the reply lands in success or error below.
        mInteraction.getInfo(mLoginData.id,mView.getCurrentActivity(),this);
    }

    @Override
    public void success(MeInfoData meInfoData) {
        // The screen may have closed before the reply came.
        if (mView == null) {
            return;
        }
        mMeInfoData=meInfoData;
        mView.setDay(meInfoData.todayCount);
        mView.setMonth(meInfoData.monthCount);
        mView.setAllCount(meInfoData.allCount);
        mView.setName(meInfoData.name);
        mView.setPhone(meInfoData.account);
        mView.setRoundedImageView(meInfoData.headPic);
        mView.setState(meInfoData.isCertificate,meInfoData.isCertification);
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void uploadIcon(String path) {
        mInteraction.uploadIcon(path, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<List<String>>() {
            @Override
            public void success(List<String> strings) {
                if (mView == null) {
                    return;
                }
                // Only the first returned path is used; an empty list would throw
                // IndexOutOfBoundsException here.
                mView.setRoundedImageView(strings.get(0));
                mMeInfoData.headPic=strings.get(0);
                Log.d("AAAA", "success: >>>>"+ mMeInfoData.headPic);
                // headPic must be set before this call, since updateUserInfo reads it into the
                // request map.
                updateUserInfo();
            }

            @Override
            public void error(String msg) {

            }
        });
    }
    private void updateUserInfo(){
        Map<String,String> map=new HashMap<>();
        map.put("deliveryClerkId",mLoginData.id);
        map.put("icon", mMeInfoData.headPic);
        mInteraction.updateUserInfo(map, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                if (mView == null) {
                    return;
                }
                // A false reply shows nothing.
                if (aBoolean){
                    mView.showMsg("修改成功");
                }
            }

            @Override
            public void error(String msg) {

            }
        });
    }

}

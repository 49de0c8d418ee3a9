/*
 * Checks the user's old password before the new one may be set. Next reads the password from the
 * view, rejects an empty one with a message, and otherwise calls checkUserPwd with the cached
 * clerk id. The presenter is its own listener, so the server's answer arrives in success, which
 * opens the next screen only on true.
 */
package com.pelrara.send.me.changePass.present.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCStringUtil;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.changePass.model.ChangePassInteraction;
import com.pelrara.send.me.changePass.model.impl.ChangePassInteractionImpl;
import com.pelrara.send.me.changePass.present.ChangePass1Present;
import com.pelrara.send.me.changePass.view.ChangePass1View;

/**
 * description 验证原密码
 */


public class ChangePass1PresentImpl implements ChangePass1Present ,IBaseInteraction.BaseListener<Boolean> {
    private ChangePass1View mView;
    private ChangePassInteraction mInteraction;
    /**
     * Starts as an empty LoginData so mLoginData.id can be read even when no login is cached.
     */
    private LoginData mLoginData = new LoginData();


    public ChangePass1PresentImpl(ChangePass1View view) {
        mView = view;
        mInteraction = new ChangePassInteractionImpl();
        // The cached login replaces the default only when present.
        if(AppDiskCache.getLogin()!=null)
            mLoginData= AppDiskCache.getLogin();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 进行旧密码的比较
     */
    @Override
    public void Next() {
        if (BCStringUtil.isEmpty(mView.getOldPass())){
            mView.showMsg("请输入您的旧密码");
        }else {
            // Passing this as the listener routes the result back into success below.
            mInteraction.checkUserPwd(mLoginData.id,mView.getOldPass(),mView.getCurrentActivity(),this);
        }
    }


    /**
     * 旧密码比较结果返回
     * @param aBoolean 成功或者失败的标识
     */
    @Override
    public void success(Boolean aBoolean) {
        // A false result shows no message and leaves the user on this screen.
        if (aBoolean){
            mView.startAty();
        }
    }

    @Override
    public void error(String msg) {

    }


}

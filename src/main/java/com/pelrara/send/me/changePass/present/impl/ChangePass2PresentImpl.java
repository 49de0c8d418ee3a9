/*
 * Validates and submits the new password. updateUserPwd reads the entered text from the view,
 * checks it is non-empty and 6 to 21 characters long, then sends it with the cached clerk id.
 * Acting as its own listener, the presenter shows a success message and goes to login on true, and
 * shows a failure or error message otherwise.
 */
package com.pelrara.send.me.changePass.present.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCStringUtil;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.changePass.model.ChangePassInteraction;
import com.pelrara.send.me.changePass.model.impl.ChangePassInteractionImpl;
import com.pelrara.send.me.changePass.present.ChangePass2Present;
import com.pelrara.send.me.changePass.view.ChangePass2View;

/**
 * description 填写新的密码允许使用该接口
 */


public class ChangePass2PresentImpl implements ChangePass2Present, IBaseInteraction.BaseListener<Boolean> {
    private ChangePass2View mView;
    private ChangePassInteraction mInteraction;
    /**
     * Starts as an empty LoginData so the id is readable when no login is cached.
     */
    private LoginData mLoginData = new LoginData();

    /**
     * 构造函数
     */

    public ChangePass2PresentImpl(ChangePass2View view) {
        mView = view;
        mInteraction = new ChangePassInteractionImpl();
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
     * 提交新密码
     */
    @Override
    public void updateUserPwd() {
        // Checks run in order, so an empty input only ever gets the empty message.
        if (BCStringUtil.isEmpty(mView.getNewPass())){
            mView.showMsg("密码不能为空");
        }else if (mView.getNewPass().length()<6){
            mView.showMsg("密码不能少于6位");
        }else if (mView.getNewPass().length()>21){
            mView.showMsg("密码不能大于21位");
        }else{
            // The same new password fills both pwd and the confirmation field, and the old
            // password is not sent.
            mInteraction.updateUserPwd(mLoginData.id,mView.getNewPass(),mView.getNewPass(),mView.getCurrentActivity(),this);
        }
    }

    /**
     * 返回执行结果
     */
    @Override
    public void success(Boolean aBoolean) {
        if (aBoolean) {
            mView.showMsg("修改成功，请重新登录");
            // After a successful change the view sends the user to the login screen to sign in
            // with the new password.
            mView.startLoginAty();
        }else {
            mView.showMsg("修改失败");
        }
    }

    @Override
    public void error(String msg) {
        // The error text is shown to the user as it arrives.
        mView.showMsg(msg);
    }
}

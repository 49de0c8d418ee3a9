/*
 * Presenter for the second recovery step: checks the new password's length, sends it with the
 * phone from step one, and on a true answer sends the user to login.
 */
package com.pelrara.send.forget.present.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.R;
import com.pelrara.send.forget.model.ForgetStepInteraction;
import com.pelrara.send.forget.model.impl.ForgetStepInteractionImpl;
import com.pelrara.send.forget.present.ForgetStep2Present;
import com.pelrara.send.forget.view.ForgetStep2View;

public class ForgetStep2PresentImpl implements ForgetStep2Present, IBaseInteraction.BaseListener<Boolean> {
    private ForgetStep2View mView;
    private ForgetStepInteraction mForgetStepInteraction;

    public ForgetStep2PresentImpl(ForgetStep2View mView) {
        this.mView = mView;
        mForgetStepInteraction = new ForgetStepInteractionImpl();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void foreignPwd() {
        // Accepted lengths run from 6 to 21 characters inclusive: 5 characters fails the next
        // check, 21 passes, 22 fails the last one. Each check reads the field again through the
        // view.
        if (mView.getForgetPassWord().isEmpty()) {
            mView.showMsg(mView.getString(R.string.error_password_null));
            return;
        }
        if (mView.getForgetPassWord().length() < 6) {
            mView.showMsg("密码不能少于6位");
            return;
        }
        if (mView.getForgetPassWord().length() > 21) {
            mView.showMsg("密码不能大于21位");
            return;
        }
        mForgetStepInteraction.foreignPwd(mView.getForgetPhone(), mView.getForgetPassWord(), mView.getCurrentActivity(), this);
    }

    @Override
    public void success(Boolean aBoolean) {
        // A false answer only shows a failure message and keeps the screen open for another try.
        if (aBoolean) {
            mView.showMsg("修改密码成功");
            mView.startToLoginActivity();
        } else {
            mView.showMsg("修改密码失败");
        }
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }
}

/*
 * Presenter for the first recovery step. It validates fields read from ForgetStep1View, forwards
 * them to ForgetStepInteractionImpl, and turns the Boolean answers into messages and navigation.
 * The code request uses its own listener and starts the countdown on success. The code check
 * reports to this class's success and error, and the countdown's ticks and finish update the code
 * button.
 */
package com.pelrara.send.forget.present.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCStringUtil;
import com.ixvatro.android.utils.BCTimeCount;
import com.pelrara.send.R;
import com.pelrara.send.forget.model.ForgetStepInteraction;
import com.pelrara.send.forget.model.impl.ForgetStepInteractionImpl;
import com.pelrara.send.forget.present.ForgetStep1Present;
import com.pelrara.send.forget.view.ForgetStep1View;

public class ForgetStep1PresentImpl implements ForgetStep1Present, IBaseInteraction.BaseListener<Boolean>, BCTimeCount.TimeCountListener {
    private ForgetStep1View mView;
    private ForgetStepInteraction mForgetStepInteraction;
    private BCTimeCount bcTimeCount;

    public ForgetStep1PresentImpl(ForgetStep1View mView) {
        this.mView = mView;
        mForgetStepInteraction = new ForgetStepInteractionImpl();
        // The countdown is only started after the server confirms the code request, so the button
        // stays usable after a failed one.
        bcTimeCount = BCTimeCount.create(59 * 1000, 1 * 1000).setListener(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        if (bcTimeCount != null) {
            bcTimeCount.destroy();
        }
    }


    @Override
    public void getCode() {
        // Only emptiness of the phone is checked here; any non-empty text is sent as is.
        if (BCStringUtil.isEmpty(mView.getForgetPhone())) {
            mView.showMsg(mView.getString(R.string.str_login_name));
            return;
        }
        mForgetStepInteraction.getForeignPwdCode(mView.getForgetPhone(), mView.getCurrentActivity(), new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                // A false answer shows an error and leaves the button enabled, since the countdown
                // is not started.
                if (aBoolean) {
                    mView.showMsg(mView.getString(R.string.tips_success_code));
                    bcTimeCount.start();
                } else {
                    mView.showMsg(mView.getString(R.string.error_register_code));
                }

            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void checkCode() {
        if (BCStringUtil.isEmpty(mView.getForgetPhone())) {
            mView.showMsg(mView.getString(R.string.str_login_name));
            return;
        }
        // Both fields must be non-empty, phone first; the first empty one shows its hint and stops
        // before any request.
        if (BCStringUtil.isEmpty(mView.getForgetCode())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_short_sms));
            return;
        }
        mForgetStepInteraction.getCheckForeignPwdCode(mView.getForgetPhone(), mView.getForgetCode(), mView.getCurrentActivity(), this);
    }

    /**
     * Receives only checkCode results, because getCode passes its own listener; true moves on to
     * step two.
     */
    @Override
    public void success(Boolean forgetCodeData) {
        if (forgetCodeData) {
            mView.showMsg(mView.getString(R.string.tips_please_password));
            mView.startToNextActivity();
        } else {
            mView.showMsg("验证码错误");
        }
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.timeChange(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        mView.timeBtnSelect();
    }

}

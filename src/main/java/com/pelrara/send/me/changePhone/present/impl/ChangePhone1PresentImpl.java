/*
 * Drives the first page of changing a phone number. Asking for a code sends it to the number saved
 * with the cached login, not to the typed one, and a true check result moves the view to the next
 * page. Both actions first require the view's phone field to be non-empty, and checking also
 * requires a code. A 59-second countdown with one-second ticks starts only after the code request
 * returns true. Its ticks and its finish are passed on to the view so it can update the code
 * button. onDestroy stops the countdown and drops the view reference.
 */
package com.pelrara.send.me.changePhone.present.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCStringUtil;
import com.ixvatro.android.utils.BCTimeCount;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.changePhone.model.ChangePhoneInteraction;
import com.pelrara.send.me.changePhone.model.impl.ChangePhoneInteractionImpl;
import com.pelrara.send.me.changePhone.present.ChangePhone1Present;
import com.pelrara.send.me.changePhone.view.ChangePhone1View;

/**
 * Handles code-check results through its own success and error; code-send results go to the
 * separate getCodeListener.
 */
public class ChangePhone1PresentImpl implements ChangePhone1Present, BCTimeCount.TimeCountListener, IBaseInteraction.BaseListener<Boolean> {

    private ChangePhone1View mView;
    private ChangePhoneInteraction mInteraction;
    //获取数据源
    private LoginData mLoginData = new LoginData();
    //倒计时组件
    private BCTimeCount bcTimeCount;

    public ChangePhone1PresentImpl(ChangePhone1View view) {
        mView = view;
        mInteraction = new ChangePhoneInteractionImpl();
        // Counts down 59 seconds in 1000 ms steps and reports back to this presenter through
        // onTick and onFinish.
        bcTimeCount = BCTimeCount.create(59000, 1000)
                .setListener(this);
        // Without a cached login the empty default stays in place, so mLoginData.phone is read
        // from that default rather than from a null object.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (bcTimeCount != null) {
            bcTimeCount.destroy();
        }
        // The view is cleared after the countdown is stopped, so the presenter no longer holds it.
        mView = null;
    }

    //获取短信验证码 回调
    private IBaseInteraction.BaseListener<Boolean> getCodeListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            if(aBoolean){
                mView.showMsg(mView.getString(R.string.tips_success_code));
                // The countdown runs only on a true result, so neither a false result nor an error
                // starts it.
                bcTimeCount.start();
            }else {
                mView.showMsg(mView.getString(R.string.error_register_code));
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };

    /**
     * 获取验证码
     */
    @Override
    public void getCode() {
        // Only checks that the typed field is not empty. The code is requested for
        // mLoginData.phone, the stored number, whatever was typed.
        if(BCStringUtil.isEmpty(mView.getPhone())){
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
        }else{
            mInteraction.getCodeForChangePhone(mLoginData.phone,mView.getCurrentActivity(),getCodeListener);
        }
    }

    /**
     * 验证验证码是否正确
     */
    @Override
    public void checkCode() {
        // Typed phone and code are checked together, and an empty phone is reported before an
        // empty code.
        if(BCStringUtil.isEmpty(mView.getPhone())){
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
        }else if(BCStringUtil.isEmpty(mView.getCode())){
            mView.showMsg(mView.getString(R.string.tips_please_input_short_sms));
        }else {
            mInteraction.getCheckCodeTrue(mView.getPhone(),mView.getCode(),mView.getCurrentActivity(),this);
        }
    }

    /**
     * 验证结果的回调
     */
    @Override
    public void success(Boolean aBoolean) {
        // A false result says so and keeps the user on this page.
        if(aBoolean){
            mView.showMsg("验证成功");
            mView.startToNextActivity();
        }else {
            mView.showMsg("验证码错误");
        }
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }


    /**
     * 倒计时的回调
     */

    @Override
    public void onTick(long millisUntilFinished) {
        // Passes the remaining milliseconds straight to the view, for example 42000 when 42
        // seconds are left.
        mView.timeChange(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Lets the view free its code button once the countdown ends.
        mView.timeBtnSelect();
    }

}

/*
 * Drives the second page, where the typed number is the new one and confirming runs two chained
 * calls. A code request goes to the typed number through getChangeAccountNewMobileMsg and, on a
 * true result, starts a 59-second countdown. Confirming first checks the typed number and code.
 * Only when that check answers true does checkCodeListener submit changePhone with the number, the
 * code and the cached user id, and only a true answer to that moves the user to the login page.
 * Each step has its own listener, and the presenter itself listens only to the countdown.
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
import com.pelrara.send.me.changePhone.present.ChangePhone2Present;
import com.pelrara.send.me.changePhone.view.ChangePhone2View;

/**
 * 修改原手机号第二页
 */
public class ChangePhone2PresentImpl implements ChangePhone2Present, BCTimeCount.TimeCountListener {

    private ChangePhone2View mView;
    private ChangePhoneInteraction mInteraction;
    //获取数据源
    private LoginData mLoginData = new LoginData();
    //倒计时组件
    private BCTimeCount bcTimeCount;

    public ChangePhone2PresentImpl(ChangePhone2View view) {
        mView = view;
        // Same 59-second countdown with one-second ticks as the first page.
        bcTimeCount = BCTimeCount.create(59000, 1000)
                .setListener(this);
        mInteraction = new ChangePhoneInteractionImpl();
        // Without a cached login the empty default stays in place, so mLoginData.id is then read
        // from that default.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onDestroy() {
        if (bcTimeCount != null) {
            bcTimeCount.destroy();
        }
        // The view is cleared after the countdown stops, so the presenter no longer holds it.
        mView = null;
    }


    /**
     * Any running countdown is stopped each time the page starts, and the code button is freed
     * so a new code can be asked for.
     */
    @Override
    public void onStart() {
        if (bcTimeCount != null) {
            bcTimeCount.destroy();
            onFinish();
        }
    }

    //获取短信验证码 回调
    private IBaseInteraction.BaseListener<Boolean> getCodeListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            if(aBoolean){
                mView.showMsg(mView.getString(R.string.tips_success_code));
                // The countdown starts only on a true result, so neither a false result nor an
                // error starts it.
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
    //验证码是否正确 的回调
    private IBaseInteraction.BaseListener<Boolean> checkCodeListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            if(aBoolean){
                // Phone and code are read from the view again at this point, so any edits made
                // while the check was pending go into the change request.
                mInteraction.changePhone(mView.getPhone(),mView.getCode(),mLoginData.id,changePhoneListener);
            }else {
                // A false check ends the chain here, and changePhone is never sent.
                mView.showMsg("验证码错误");
            }
        }
        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };
    //修改手机号的回调
    private IBaseInteraction.BaseListener<Boolean> changePhoneListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            if(aBoolean){
                mView.showMsg("手机号修改成功");
                // A true change result is the only path that leaves this page for the login page.
                mView.startLoginAty();
            }else {
                mView.showMsg("手机号修改失败");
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
        if(BCStringUtil.isEmpty(mView.getPhone())){
            // Same empty check as in checkCode, so both buttons ask for the new number first.
            mView.showMsg("请输入您的新手机号");
        }else{
            // The code goes to the typed new number, whereas the first page uses the stored one.
            mInteraction.getChangeAccountNewMobileMsg(mView.getPhone(),mView.getCurrentActivity(),getCodeListener);
        }
    }

    /**
     * 确认按钮
     */
    @Override
    public void checkCode() {
        if(BCStringUtil.isEmpty(mView.getPhone())){
            mView.showMsg("请输入您的新手机号");
        }else if(BCStringUtil.isEmpty(mView.getCode())){
            mView.showMsg(mView.getString(R.string.tips_please_input_short_sms));
        }else {
            // The result goes to checkCodeListener, which issues the actual change only when the
            // answer is true.
            mInteraction.getCheckCodeTrue(mView.getPhone(),mView.getCode(),mView.getCurrentActivity(),checkCodeListener);
        }
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Passes the remaining milliseconds straight to the view.
        mView.timeChange(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Also called from onStart to free the code button.
        mView.timeBtnSelect();
    }
}

package com.pelrara.send.me.changePass.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * description  验证旧密码页面的UI接口
 */


public interface ChangePass1View extends IBaseView {
    /**
     * 得到当前的context 上下文
     * @return 上下文
     */
    Activity getCurrentActivity();

    /**
     * 得到旧密码
     * @return 旧密码
     */
    String getOldPass();

    /**
     * 启动新的Activity
     */
    void startAty();
}

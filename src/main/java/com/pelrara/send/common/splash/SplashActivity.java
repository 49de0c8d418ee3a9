/*
 * Shows the splash layout, then opens either the login screen or the main screen. With no saved
 * login it waits 2 seconds and opens login. Otherwise login() resends the saved phone and
 * password, and the server's answer picks the screen after 3 seconds. Every route is a delayed
 * message to mHandler, whose handler starts the chosen screen and finishes this one. onDestroy
 * drops pending messages and the request.
 */
package com.pelrara.send.common.splash;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.ixvatro.android.common.BaseActivity;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCToolsUtil;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.utils.SystemUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscription;

public class SplashActivity extends BaseActivity {

    /**
     * Holds the login request so onDestroy can cancel it; stays null when no saved login exists.
     */
    private Subscription mSubscription;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 means the login screen and 2 the main screen; finish() runs for any message,
            // so the splash closes once one arrives.
            if (msg.what == 1) {
                startAct(getAty(), LoginActivity.class);
            } else if (msg.what == 2) {
                startAct(getAty(), MainActivity.class);
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (AppDiskCache.getLogin() == null) {
            mHandler.sendEmptyMessageDelayed(1, 2000);
        } else {
            login();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left during the splash opens nothing afterwards.
        mHandler.removeCallbacksAndMessages(null);
        // Unsubscribing stops the success or error callback from posting a new message after the
        // pending ones were removed above.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void back(View v) {
        onBackPressed();
    }

    /**
     * Needs a saved login: it reads AppDiskCache.getLogin() again and dereferences it, so it is
     * only reached through the non-null branch of onCreate.
     */
    public void login() {
        final LoginData mLoginData = AppDiskCache.getLogin();
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", mLoginData.phone);
        map.put("pwd", mLoginData.pwd);
        map.put("phoneInfo", SystemUtil.getSystemModel());
        map.put("version", BCToolsUtil.getVersionCode(this));
        mSubscription = APIWrapper.getInstance().getLogin(map).compose(HttpSubscriber.<LoginData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
                    @Override
                    public void success(LoginData loginData) {
                        // The stored record keeps the phone and password used to sign in, copied
                        // from the cached data onto the response before it is saved.
                        loginData.phone = mLoginData.phone;
                        loginData.pwd = mLoginData.pwd;
                        AppDiskCache.setLogin(loginData);
                        AppDiskCache.setToken(loginData.token);
                        Set<String> set = new HashSet<>();
                        set.add("distribution");
                        // Registers the phone as the push alias with the single tag distribution.
                        JPushInterface.setAliasAndTags(getAty(), loginData.phone, set, null);
                        mHandler.sendEmptyMessageDelayed(2, 3000);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        mHandler.sendEmptyMessageDelayed(1, 3000);
                    }
                }));
    }
}

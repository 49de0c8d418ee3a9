/*
 * Login screen that reads the phone and password from two fields and hands the login button to a
 * presenter built in onCreate, which calls back through the LoginView methods here. On success the
 * presenter calls startToMainActivity, which opens the main screen and finishes this one, so
 * pressing back does not return to login. The forgot-password button opens the first reset step,
 * and any other bound click does nothing.
 */
package com.pelrara.send.login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.common.BaseActivity;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.forget.ForgetStep1Activity;
import com.pelrara.send.login.present.LoginPresent;
import com.pelrara.send.login.present.impl.LoginPresentImpl;
import com.pelrara.send.login.view.LoginView;
import com.tencent.bugly.beta.Beta;

public class LoginActivity extends BaseActivity implements LoginView {


    @BindView(R.id.login_et_phone)
    EditText etPhone;
    @BindView(R.id.login_et_password)
    EditText etPassword;

    private LoginPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        initView();
        // Starts a Bugly upgrade check each time this screen is created.
        Beta.checkUpgrade(false, false);

    }


    @Override
    public void back(View view) {
        onBackPressed();
    }

    private void initView() {
        // The presenter keeps this activity as its view, so it must exist before any click reaches
        // onViewClicked.
        mPresent = new LoginPresentImpl(this);
    }

    @Override
    public String getPhone() {
        // Returns the raw field text with no trimming, so a value of only spaces passes the
        // presenter's empty check.
        return etPhone.getText().toString();
    }

    @Override
    public String getPassWord() {
        return etPassword.getText().toString();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void startToMainActivity() {
        startAct(this, MainActivity.class);
        finish();
    }

    @OnClick({R.id.login_btn_login, R.id.login_btn_forget, R.id.login_tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                mPresent.login();
                break;
            case R.id.login_btn_forget:
                startAct(this, ForgetStep1Activity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }
}

/*
 * Second step of password recovery: takes a new password for the phone passed from step one and
 * lets a checkbox show or hide it. Submitting goes to ForgetStep2PresentImpl, which validates the
 * password via getForgetPassWord and sends it with getForgetPhone. On a successful change the
 * login screen opens and this screen finishes.
 */
package com.pelrara.send.forget;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.forget.present.ForgetStep2Present;
import com.pelrara.send.forget.present.impl.ForgetStep2PresentImpl;
import com.pelrara.send.forget.view.ForgetStep2View;
import com.pelrara.send.login.LoginActivity;

public class ForgetStep2Activity extends CommonActivity implements ForgetStep2View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.forget_et_pwd)
    EditText etPwd;
    @BindView(R.id.forget_checkbox)
    CheckBox checkbox;
    private ForgetStep2Present mPresent;
    /**
     * Phone number from step one's intent extra, read once in initView and returned unchanged by
     * getForgetPhone.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(R.color.cm_white);
        setContentView(R.layout.activity_forget_step2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        checkbox.setOnCheckedChangeListener(this);
        mPresent = new ForgetStep2PresentImpl(this);
        // Step one stores a String, which is Serializable, so the cast holds; without the extra
        // the result is null.
        phone = (String) getIntent().getSerializableExtra("phone");
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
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

    @Override
    public void startToLoginActivity() {
        // Opens login and finishes this screen so Back does not return to the password form.
        startAct(this, LoginActivity.class);
        finish();
    }

    @Override
    public String getForgetPassWord() {
        return etPwd.getText().toString();
    }

    @Override
    public String getForgetPhone() {
        return phone;
    }

    @OnClick(R.id.forget_btn_submit)
    public void onViewClicked() {
        mPresent.foreignPwd();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }

    /**
     * Swapping the transformation method changes only how the characters are drawn; the text the
     * presenter reads stays the same.
     */
    private void ShowOrHidePassword(boolean isChecked) {
        if (isChecked) {
            //显示密码：isChecked=true
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //不显示密码：isChecked=false
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}

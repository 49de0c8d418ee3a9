/*
 * Second step of changing the password. The old password arrives as the start data from the first
 * step, the user types the new one behind the same show-or-mask check box, and the button asks the
 * presenter to update it. The presenter reads both passwords through getOldPass and getNewPass. It
 * can then send the user to the login screen through startLoginAty. The progress calls do nothing,
 * and messages go to the base activity's showMessage.
 */
package com.pelrara.send.me.changePass;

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
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.me.changePass.present.ChangePass2Present;
import com.pelrara.send.me.changePass.present.impl.ChangePass2PresentImpl;
import com.pelrara.send.me.changePass.view.ChangePass2View;

public class ChangePass2Activity extends CommonActivity implements ChangePass2View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.change_et_new_pwd)
    EditText changeEtNewPwd;
    @BindView(R.id.change_checkbox)
    CheckBox changeCheckbox;
    private ChangePass2Present mPresent;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // When nothing was passed, pwd stays null and getOldPass returns null. The cast requires
        // the start data to be a String.
        if (getIntentData() != null) {
            pwd = (String) getIntentData();
        }
        changeCheckbox.setOnCheckedChangeListener(this);
        // The presenter is made last, so pwd is already set before it exists.
        mPresent = new ChangePass2PresentImpl(this);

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


    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        mPresent.updateUserPwd();
    }


    @Override
    public String getNewPass() {
        // Read as typed at each call; nothing here checks its length or whether it is empty.
        return changeEtNewPwd.getText().toString();
    }

    @Override
    public String getOldPass() {
        return pwd;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void startLoginAty() {
        // Opens the login screen with no extra data.
        startAct(this, LoginActivity.class);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }

    /**
     * The same switch as in the first step, applied to the new-password field.
     */
    private void ShowOrHidePassword(boolean isChecked) {
        //显示密码
        if (isChecked) {
            changeEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            changeEtNewPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }
}

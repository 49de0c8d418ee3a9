/*
 * First step of changing the password. The user types the current password, a check box switches
 * between showing and masking it, and the Next button hands over to the presenter. The presenter
 * reads the typed text through getOldPass. startAty, which the presenter can call, opens the
 * second step with that text passed along as the start data. The progress calls do nothing here,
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
import com.pelrara.send.me.changePass.present.ChangePass1Present;
import com.pelrara.send.me.changePass.present.impl.ChangePass1PresentImpl;
import com.pelrara.send.me.changePass.view.ChangePass1View;

public class ChangePass1Activity extends CommonActivity implements ChangePass1View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.change_et_pwd)
    EditText changeEtPwd;
    @BindView(R.id.change_checkbox)
    CheckBox changeCheckbox;
    private ChangePass1Present mPass1Present;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_pass1);
        // Binding must follow setContentView, since ButterKnife finds the views in the layout just
        // set, and must come before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        changeCheckbox.setOnCheckedChangeListener(this);
        // The presenter gets this activity as its view.
        mPass1Present = new ChangePass1PresentImpl(this);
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
        mPass1Present.Next();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }

    /**
     * Checked shows the password as typed; unchecked masks each character.
     */
    private void ShowOrHidePassword(boolean isChecked) {
        //显示密码
        if (isChecked) {
            changeEtPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            changeEtPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }


    /**
     * Read from the field at each call, so it is whatever is typed when the presenter asks, and it
     * may be empty.
     */
    @Override
    public String getOldPass() {
        return changeEtPwd.getText().toString();
    }


    @Override
    public Activity getCurrentActivity() {
        return this;
    }


    @Override
    public void startAty() {
        // The typed password goes to the next screen as plain start data, and the second step
        // reads it back as the old password.
        startAct(this, ChangePass2Activity.class, changeEtPwd.getText().toString());
    }


}

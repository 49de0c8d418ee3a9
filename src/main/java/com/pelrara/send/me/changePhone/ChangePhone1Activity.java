/*
 * First step of changing the phone number, where the user proves ownership of the current number.
 * onCreate shows the cached number masked and read-only, then creates ChangePhone1PresentImpl. The
 * code and next buttons call the presenter's getCode and checkCode. The presenter calls back into
 * timeChange and timeBtnSelect to drive the countdown label, and into startToNextActivity to open
 * ChangePhone2Activity.
 */
package com.pelrara.send.me.changePhone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.changePhone.present.ChangePhone1Present;
import com.pelrara.send.me.changePhone.present.impl.ChangePhone1PresentImpl;
import com.pelrara.send.me.changePhone.view.ChangePhone1View;

/**
 * description  修改手机号码第一步的Activity实现类
 */

public class ChangePhone1Activity extends CommonActivity implements ChangePhone1View {

    @BindView(R.id.change_phone_et_phone)
    EditText changePhoneEtPhone;
    @BindView(R.id.change_phone_et_code)
    EditText changePhoneEtCode;
    @BindView(R.id.change_phone_tv_code)
    TextView changePhoneTvCode;

    private ChangePhone1Present mPresent;
    private LoginData loginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(R.color.cm_transparent);
        setContentView(R.layout.activity_change_phone1);
        ButterKnife.bind(this);
        // The field only displays the masked cached number, so it is made non-focusable and
        // disabled so it cannot be edited.
        changePhoneEtPhone.setFocusable(false);
        changePhoneEtPhone.setEnabled(false);
        initView();
    }

    private void initView() {
        // Falls back to the empty default LoginData when no login is cached.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        String phone = loginData.phone;
        // Keeps the first three and last four characters: "12345678901" becomes "123****8901". It
        // needs a non-null phone of at least 11 characters for the substrings, and anything after
        // the eleventh character is dropped.
        phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        changePhoneEtPhone.setText(phone);

        // The presenter is created only after views are bound, since it calls back into them.
        mPresent = new ChangePhone1PresentImpl(this);
    }

    @OnClick({R.id.change_phone_tv_code, R.id.change_phone_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_phone_tv_code:
                mPresent.getCode();
                break;
            case R.id.change_phone_btn_next:
                mPresent.checkCode();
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

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getPhone() {
        // Returns the full cached number, not the masked text shown in the field.
        return loginData.phone;
    }

    @Override
    public String getCode() {
        return changePhoneEtCode.getText().toString();
    }


    @Override
    public void timeBtnSelect() {
        // Re-enables the code label once the countdown ends, so a new code can be requested.
        changePhoneTvCode.setEnabled(true);
        changePhoneTvCode.setText(getString(R.string.btn_get_verify));
    }

    @Override
    public void timeChange(long millisUntilFinished) {
        changePhoneTvCode.setEnabled(false);
        // Whole seconds via integer division: 59999 ms shows as 59. The label stays disabled to
        // block repeat requests during the countdown.
        changePhoneTvCode.setText(getString(R.string.time_count,millisUntilFinished / 1000));
    }

    @Override
    public void startToNextActivity() {
        startAct(this, ChangePhone2Activity.class);
    }
}

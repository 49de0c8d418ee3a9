/*
 * Second step of changing the phone number, where the user enters the new number and its
 * verification code. Clicks on the code label and OK button go to ChangePhone2PresentImpl's
 * getCode and checkCode. The presenter drives the countdown through timeChange and timeBtnSelect,
 * and calls startLoginAty when done, which opens the login screen and closes this one.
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
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.me.changePhone.present.ChangePhone2Present;
import com.pelrara.send.me.changePhone.present.impl.ChangePhone2PresentImpl;
import com.pelrara.send.me.changePhone.view.ChangePhone2View;

/**
 * description 修改手机号码第二步
 */


public class ChangePhone2Activity extends CommonActivity implements ChangePhone2View {


    @BindView(R.id.change_phone2_et_phone)
    EditText changePhone2EtPhone;
    @BindView(R.id.change_phone2_et_code)
    EditText changePhone2EtCode;
    @BindView(R.id.change_phone2_tv_code)
    TextView changePhone2TvCode;
    private ChangePhone2Present mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone2);
        ButterKnife.bind(this);

        // The presenter must exist before onStart runs, because onStart calls mPresent.onStart.
        initView();
    }

    private void initView() {
        mPresent = new ChangePhone2PresentImpl(this);
    }

    @OnClick({R.id.change_phone2_tv_code, R.id.change_phone2_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_phone2_tv_code:
                mPresent.getCode();
                break;
            case R.id.change_phone2_btn_ok:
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
    protected void onStart() {
        super.onStart();
        // Forwards the lifecycle start to the presenter each time the screen becomes visible.
        mPresent.onStart();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getPhone() {
        // Unlike step one, the number comes from the editable field, so it is the new number the
        // user typed.
        return changePhone2EtPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return changePhone2EtCode.getText().toString();
    }

    @Override
    public void timeBtnSelect() {
        changePhone2TvCode.setEnabled(true);
        changePhone2TvCode.setText(getString(R.string.btn_get_verify));
    }

    @Override
    public void timeChange(long millisUntilFinished) {
        changePhone2TvCode.setEnabled(false);
        // Shows the remaining whole seconds, e.g. 30500 ms as 30, while keeping the label
        // disabled.
        changePhone2TvCode.setText(getString(R.string.time_count,millisUntilFinished / 1000));
    }

    @Override
    public void startLoginAty() {
        startAct(this, LoginActivity.class);
        // Finishing removes this screen, so back navigation from login does not return to it.
        finish();
    }
}

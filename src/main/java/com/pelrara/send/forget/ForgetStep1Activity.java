/*
 * First step of password recovery: the user enters a phone number and an SMS code. Clicks go to
 * ForgetStep1PresentImpl, which reads the fields back through the view getters, sends the code
 * request or check, and calls back showMsg, the countdown methods or startToNextActivity. A passed
 * check opens ForgetStep2Activity with the phone number; this screen is not finished, so it stays
 * on the back stack.
 */
package com.pelrara.send.forget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.forget.present.ForgetStep1Present;
import com.pelrara.send.forget.present.impl.ForgetStep1PresentImpl;
import com.pelrara.send.forget.view.ForgetStep1View;

public class ForgetStep1Activity extends CommonActivity implements ForgetStep1View {

    @BindView(R.id.forget_et_phone)
    EditText etPhone;
    @BindView(R.id.forget_et_code)
    EditText etCode;
    @BindView(R.id.forget_tv_code)
    TextView tvGet;
    private ForgetStep1Present mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(R.color.cm_white);
        setContentView(R.layout.activity_forget_step1);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresent = new ForgetStep1PresentImpl(this);
    }

    /**
     * One handler for both controls: the code label requests an SMS code, and the next button asks
     * the presenter to verify the entered code.
     */
    @OnClick({R.id.forget_tv_code, R.id.forget_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_tv_code:
                mPresent.getCode();
                break;
            case R.id.forget_btn_next:
                mPresent.checkCode();
                break;
        }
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
    public void startToNextActivity() {
        // The phone is read from the field when the check succeeds and handed over under the key
        // phone, which step two reads.
        Intent intent = new Intent(this, ForgetStep2Activity.class);
        intent.putExtra("phone", etPhone.getText().toString());
        startActivity(intent);
    }

    @Override
    public String getForgetPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getForgetCode() {
        return etCode.getText().toString();
    }

    @Override
    public void timeBtnSelect() {
        tvGet.setEnabled(true);
        tvGet.setText(getString(R.string.btn_get_verify));
    }

    @Override
    public void timeChange(long millisUntilFinished) {
        // Disables the button while the counter runs; integer division shows whole seconds, e.g.
        // 42500 ms remaining shows 42.
        tvGet.setEnabled(false);
        tvGet.setText(getString(R.string.time_count, millisUntilFinished / 1000));
    }
}

/*
 * Robolectric tests of the first password-reset step: requesting an SMS code, its 59-second
 * countdown, checking the code and, through step two, logging in with the new password. The type
 * helper fills in the phone and the code, clears earlier toasts, taps a button and returns the
 * toast that follows. That way each assertion reads the answer to its own tap. Refusals are
 * checked for an empty phone, an empty code, an unregistered number and a wrong code.
 */
package com.pelrara.send.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.login.LoginActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ForgetStep1ActivityTest extends AppTestSupport {

    private static String type(ForgetStep1Activity step1, String phone, String code, int button) {
        ((EditText) step1.findViewById(R.id.forget_et_phone)).setText(phone);
        ((EditText) step1.findViewById(R.id.forget_et_code)).setText(code);
        // Clearing toasts first stops waitForToast from returning an earlier toast.
        ShadowToast.reset();
        click(step1.findViewById(button));
        return waitForToast();
    }

    @Test
    public void codeCheckedAndNewPasswordLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_btn_forget));
        ForgetStep1Activity step1 = openNext(ForgetStep1Activity.class);
        assertEquals("验证码已发送", type(step1, "13800000001", "", R.id.forget_tv_code));
        TextView countdown = step1.findViewById(R.id.forget_tv_code);
        // Right after sending, the code button counts down from 59 and is disabled; after 59 s of
        // looper time it is enabled again with its first label.
        assertEquals("59秒后重新获取", countdown.getText().toString());
        assertFalse(countdown.isEnabled());
        idleFor(59_000);
        assertEquals("获取验证码", countdown.getText().toString());
        assertTrue(countdown.isEnabled());

        // The stub server keeps the last code it sent to each phone, so the right code can be
        // typed in.
        type(step1, "13800000001", StubServer.lastCode("13800000001"), R.id.forget_btn_next);
        ForgetStep2Activity step2 = openNext(ForgetStep2Activity.class);
        ((EditText) step2.findViewById(R.id.forget_et_pwd)).setText("654321");
        click(step2.findViewById(R.id.forget_btn_submit));
        // The login screen opened after submitting must accept the new password, and the server's
        // rider record must hold it.
        LoginActivityTest.logIn(openNext(LoginActivity.class), "13800000001", "654321");
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("654321", StubServer.rider("1").password);
    }

    @Test
    public void emptyPhoneOrCodeAndWrongCodeAreRefused() {
        ForgetStep1Activity step1 = Robolectric.buildActivity(ForgetStep1Activity.class).setup().get();
        assertEquals("请输入登录手机号", type(step1, "", "", R.id.forget_tv_code));
        assertEquals("请输入登录手机号", type(step1, "", "123456", R.id.forget_btn_next));
        assertEquals("请输入短信验证码", type(step1, "13800000001", "", R.id.forget_btn_next));
        // An unregistered number is refused at the code request.
        assertEquals("该手机号未注册", type(step1, "13900000000", "", R.id.forget_tv_code));
        // A code is requested first so that one exists; adding a trailing 0 to it gives a wrong
        // code that must be refused.
        type(step1, "13800000001", "", R.id.forget_tv_code);
        assertEquals("验证码错误", type(step1, "13800000001", StubServer.lastCode("13800000001") + "0", R.id.forget_btn_next));
    }
}

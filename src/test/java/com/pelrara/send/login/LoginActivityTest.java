/*
 * Drives the login screen through logIn, which fills the phone and password, clears earlier toasts
 * and taps the button. A correct login opens MainActivity and stores the login, including the
 * token StubServer gave rider 1. Empty fields are refused at once by toast. A wrong password is
 * refused by the server, and then nothing is stored and no screen starts.
 */
package com.pelrara.send.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.entity.LoginData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class LoginActivityTest extends AppTestSupport {

    /** Types the phone and password and taps 登录. */
    public static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        // Resetting first makes each check read only the toast from its own tap.
        ShadowToast.reset();
        click(login.findViewById(R.id.login_btn_login));
    }

    @Test
    public void loginSavesTheLoginAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13800000001", "123456");
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        LoginData saved = AppDiskCache.getLogin();
        assertEquals("1", saved.id);
        assertEquals("13800000001", saved.phone);
        assertEquals("123456", saved.pwd);
        assertEquals(StubServer.rider("1").token, saved.token);
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Rider 1's token is still empty, so neither refused field sent a login to the server.
        assertEquals("", StubServer.rider("1").token);
        logIn(login, "13800000001", "654321");
        // Unlike the empty-field checks, the wrong-password refusal comes with the server's
        // answer, so the test waits for the toast.
        assertEquals("密码错误", waitForToast());
        assertNull(AppDiskCache.getLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

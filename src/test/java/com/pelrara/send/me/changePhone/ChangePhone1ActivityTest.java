/*
 * Tests the two-step phone number change. The rider confirms a code sent to the current number,
 * then a code sent to the new one, after which the stub server holds the new number and login
 * works with it. Other tests check the toasts for missing or wrong input, and that leaving the
 * second screen during the resend countdown resets the code button. enterSentCode ties each step
 * to the stub's last issued code.
 */
package com.pelrara.send.me.changePhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ChangePhone1ActivityTest extends MeTestSupport {

    /**
     * Polls until the latest toast is exactly this text; needed for toasts raised only after a
     * server answer.
     */
    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code, sees the countdown in seconds and types the code the server sent. */
    private static void enterSentCode(Activity screen, int button, int field, String phone) {
        // The code request goes to the server, so its toast only appears after the answer.
        click(screen.findViewById(button));
        waitForToast("验证码已发送");
        // After one second of idle time the button must read 58 seconds.
        idleFor(1000);
        assertEquals("58秒后重新获取", text(screen, button));
        ((TextView) screen.findViewById(field)).setText(StubServer.lastCode(phone));
    }

    @Test
    public void checksBothPhonesThenChangesItAndLogsInWithTheNewOne() {
        click(openMeInfo().findViewById(R.id.info_tv_tel));
        ChangePhone1Activity phone1 = openNext(ChangePhone1Activity.class);
        // The current number is shown with its middle four digits masked.
        assertEquals("138****0001", text(phone1, R.id.change_phone_et_phone));
        enterSentCode(phone1, R.id.change_phone_tv_code, R.id.change_phone_et_code, "13800000001");
        click(phone1.findViewById(R.id.change_phone_btn_next));

        ChangePhone2Activity phone2 = openNext(ChangePhone2Activity.class);
        ((TextView) phone2.findViewById(R.id.change_phone2_et_phone)).setText("13900000009");
        enterSentCode(phone2, R.id.change_phone2_tv_code, R.id.change_phone2_et_code, "13900000009");
        click(phone2.findViewById(R.id.change_phone2_btn_ok));
        waitForToast("手机号修改成功");
        assertEquals("13900000009", StubServer.rider("1").phone);
        // The password is unchanged; only the login number moves to the new one.
        logInAgain("13900000009", "123456");
    }

    @Test
    public void emptyOrWrongCodeAndEmptyNumberAreRefused() {
        loginAsRider1();
        ChangePhone1Activity phone1 = Robolectric.buildActivity(ChangePhone1Activity.class).setup().get();
        // With no code typed, the next button is refused on the screen itself.
        click(phone1.findViewById(R.id.change_phone_btn_next));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        click(phone1.findViewById(R.id.change_phone_tv_code));
        waitForToast("验证码已发送");
        ((TextView) phone1.findViewById(R.id.change_phone_et_code)).setText("wrong");
        click(phone1.findViewById(R.id.change_phone_btn_next));
        waitForToast("验证码错误");
        // A wrong code must not start the second step.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ChangePhone2Activity phone2 = Robolectric.buildActivity(ChangePhone2Activity.class).setup().get();
        click(phone2.findViewById(R.id.change_phone2_tv_code));
        // Asking for a code needs a new number first.
        assertEquals("请输入您的新手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) phone2.findViewById(R.id.change_phone2_et_phone)).setText("13900000009");
        click(phone2.findViewById(R.id.change_phone2_btn_ok));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // None of these refusals may change the stored number.
        assertEquals("13800000001", StubServer.rider("1").phone);
    }

    @Test
    public void aCountdownStoppedByLeavingTheNewNumberPageFreesTheCodeButton() {
        loginAsRider1();
        ActivityController<ChangePhone2Activity> screen = Robolectric.buildActivity(ChangePhone2Activity.class).setup();
        ((TextView) screen.get().findViewById(R.id.change_phone2_et_phone)).setText("13900000009");
        enterSentCode(screen.get(), R.id.change_phone2_tv_code, R.id.change_phone2_et_code, "13900000009");
        // Stopping and restarting the screen while the countdown runs must end it, so the button
        // is back to its idle label and clickable.
        screen.pause().stop().restart().start().resume();
        assertEquals("获取验证码", text(screen.get(), R.id.change_phone2_tv_code));
        assertTrue(screen.get().findViewById(R.id.change_phone2_tv_code).isEnabled());
    }
}

/*
 * Covers the two-step password change. Step one must accept the current password before step two
 * opens, and step two saves a new one on the stub server and sends the rider back to log in with
 * it. The second test checks that a wrong current password opens nothing, and that empty, too
 * short or too long new passwords are refused without touching the stored one.
 */
package com.pelrara.send.me.changePass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ChangePass1ActivityTest extends MeTestSupport {

    @Test
    public void checksOldPasswordSavesNewOneAndLogsInWithIt() {
        click(openMeInfo().findViewById(R.id.info_tv_change_pass));
        ChangePass1Activity pass1 = openNext(ChangePass1Activity.class);
        ((TextView) pass1.findViewById(R.id.change_et_pwd)).setText("123456");
        // Step two only opens once the server accepts 123456 as rider 1's password.
        click(pass1.findViewById(R.id.btnNext));
        ChangePass2Activity pass2 = openNext(ChangePass2Activity.class);
        ((TextView) pass2.findViewById(R.id.change_et_new_pwd)).setText("abc654321");
        click(pass2.findViewById(R.id.btnNext));
        assertEquals("修改成功，请重新登录", waitForToast());
        assertEquals("abc654321", StubServer.rider("1").password);
        // The new password must actually log in, not only be stored.
        logInAgain("13800000001", "abc654321");
    }

    @Test
    public void wrongOldPasswordKeepsTheScreenAndBadNewOnesAreRefused() {
        loginAsRider1();
        ChangePass1Activity pass1 = Robolectric.buildActivity(ChangePass1Activity.class).setup().get();
        ((TextView) pass1.findViewById(R.id.change_et_pwd)).setText("654321");
        click(pass1.findViewById(R.id.btnNext));
        // The server's refusal shows up only as a log under this tag, so the test waits for it
        // before checking that nothing was started.
        waitUntil(() -> !ShadowLog.getLogsForTag("HttpSubscriber").isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Step two is built with an empty intent, so it runs without anything handed on from step
        // one.
        ChangePass2Activity pass2 = Robolectric.buildActivity(ChangePass2Activity.class, new Intent()).setup().get();
        TextView newPwd = pass2.findViewById(R.id.change_et_new_pwd);
        // Lengths 0, 5 and 22 fall outside the accepted 6 to 21 characters, and each gets its own
        // toast.
        String[][] refusals = {{"", "密码不能为空"}, {"12345", "密码不能少于6位"}, {"1234567890123456789012", "密码不能大于21位"}};
        for (String[] refusal : refusals) {
            newPwd.setText(refusal[0]);
            click(pass2.findViewById(R.id.btnNext));
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts may change the stored password.
        assertEquals("123456", StubServer.rider("1").password);
    }
}

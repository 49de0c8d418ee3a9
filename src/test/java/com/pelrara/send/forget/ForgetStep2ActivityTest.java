/*
 * Checks that the second reset step refuses an empty password and passwords of 5 and 22
 * characters, each with its own toast. The server's password must stay at "123456" throughout.
 */
package com.pelrara.send.forget;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.pelrara.send.AppTestSupport;
import com.pelrara.send.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ForgetStep2ActivityTest extends AppTestSupport {

    @Test
    public void newPasswordOutOfLengthIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetStep2Activity.class).putExtra("phone", "13800000001");
        ForgetStep2Activity step2 = Robolectric.buildActivity(ForgetStep2Activity.class, intent).setup().get();
        EditText password = step2.findViewById(R.id.forget_et_pwd);
        // The lengths sit just outside the 6 to 21 range that the toasts name: 5 is one short and
        // 22 is one over.
        for (String[] refused : new String[][] {{"", "密码不能为空"}, {"12345", "密码不能少于6位"}, {"1234567890123456789012", "密码不能大于21位"}}) {
            password.setText(refused[0]);
            click(step2.findViewById(R.id.forget_btn_submit));
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("123456", StubServer.rider("1").password);
    }
}

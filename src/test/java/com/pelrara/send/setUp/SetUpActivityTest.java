/*
 * Robolectric tests of the settings screen: the version and cache-size labels, clearing the cache,
 * the service-phone dialog and its dial intent, the update check, the about and agreement pages,
 * and logout when cancelled, confirmed or refused. Each test enters through openSettings, which
 * the feedback tests reuse. It then clicks views and waits on dialogs, toasts and started
 * activities with helpers inherited from AppTestSupport. The logout tests read and change the stub
 * server's rider data and check the login kept by AppDiskCache.
 */
package com.pelrara.send.setUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrara.send.AppTestSupport;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class SetUpActivityTest extends AppTestSupport {

    /** The settings screen as the side menu opens it, with rider 1 logged in. */
    public static SetUpActivity openSettings() {
        click(openMain().findViewById(R.id.main_tv_setting));
        return openNext(SetUpActivity.class);
    }

    /**
     * Casts the view to TextView, so the id must name one; any other view type throws
     * ClassCastException.
     */
    private static String text(SetUpActivity setUp, int id) {
        return ((TextView) setUp.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowVersionClearCacheCallServiceAndCheckVersion() throws IOException {
        // The file is written before the screen opens: 2048 zero bytes in the cache folder make
        // the label read 2048 / 1024 = 2.0KB. The try block closes the stream first.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"))) {
            out.write(new byte[2048]);
        }
        SetUpActivity setUp = openSettings();
        assertEquals("1.0", text(setUp, R.id.setup_tv_version));
        assertEquals("2.0KB", text(setUp, R.id.setup_tv_clear));

        click(setUp.findViewById(R.id.setup_rl_clear));
        confirmDialog();
        assertEquals("0.0KB", text(setUp, R.id.setup_tv_clear));

        click(setUp.findViewById(R.id.setup_tv_call));
        // The dialog may not be showing right after the click, so the test waits until the newest
        // dialog is a showing AlertDialog before it reads the list.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView phones = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, phones.getAdapter().getCount());
        assertEquals("400-800-1234", phones.getAdapter().getItem(0));
        // Picking the second of the two numbers must give a dial intent, which opens the dialler
        // with the number rather than calling it.
        shadowOf(phones).performItemClick(1);
        Intent dial = waitForStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());

        // Clears earlier toasts, so the text waited for can only come from the update check.
        ShadowToast.reset();
        click(setUp.findViewById(R.id.setup_rl_version));
        assertEquals("已经是最新版本", waitForToast());
    }

    @Test
    public void aboutUsAndUserAgreementLoadTheServersLinks() {
        SetUpActivity setUp = openSettings();
        // Each row pairs a title and a link with the button at the same index in buttons.
        String[][] pages = {{"关于我们", "http://app.example:80/page/about"}, {"用户协议", "http://app.example:80/page/agreement"}};
        int[] buttons = {R.id.setup_about_us, R.id.setup_about_user};
        for (int i = 0; i < buttons.length; i++) {
            click(setUp.findViewById(buttons[i]));
            AboutUsActivity about = openNext(AboutUsActivity.class);
            assertEquals(pages[i][0], ((TextView) about.findViewById(R.id.tv_top_bar)).getText().toString());
            WebView web = about.findViewById(R.id.about_us_wb);
            // Copied into a local because the lambda below cannot capture the changing loop index.
            String link = pages[i][1];
            waitUntil(() -> link.equals(shadowOf(web).getLastLoadedUrl()));
        }
    }

    @Test
    public void logoutClosesWorkAndOpensLogin() {
        SetUpActivity setUp = openSettings();
        // cancelled, nothing is sent: the rider stays at work and logged in
        click(setUp.findViewById(R.id.setup_btn_logout));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("1", StubServer.rider("1").isOpen);
        assertEquals("1", AppDiskCache.getLogin().id);

        click(setUp.findViewById(R.id.setup_btn_logout));
        confirmDialog();
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("2", StubServer.rider("1").isOpen);
        assertNull(AppDiskCache.getLogin());
        assertTrue(setUp.isFinishing());
    }

    @Test
    public void logoutRefusedByTheServerShowsItsMessageAndKeepsTheLogin() {
        SetUpActivity setUp = openSettings();
        // With rider 1 gone from the stub server's data, the logout request is refused. The test
        // expects the server's message as a toast and expects the cached login to stay.
        StubServer.data().riders.remove(StubServer.rider("1"));
        ShadowToast.reset();
        click(setUp.findViewById(R.id.setup_btn_logout));
        confirmDialog();
        assertEquals("用户不存在", waitForToast());
        assertEquals("1", AppDiskCache.getLogin().id);
    }
}

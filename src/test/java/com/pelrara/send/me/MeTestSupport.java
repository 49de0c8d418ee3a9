package com.pelrara.send.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.me.info.MeInfoActivity;
import com.pelrara.send.utils.Day;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.function.IntSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** What the side menu's screen tests share: opening them from the main screen, the picker, the calendar, paging, closing early, a new login. */
public abstract class MeTestSupport extends AppTestSupport {

    /** Opens the screen that the main screen's item opens and waits for the first rows of its list. */
    protected static <T extends Activity> T openFromMain(int item, Class<T> screen, int listId) {
        click(openMain().findViewById(item));
        T activity = openNext(screen);
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return activity;
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Picks the day in the calendar dialog (dialog_time) that is showing and confirms it. */
    protected static void pickDay(Calendar day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup calendar = dialog.findViewById(R.id.datePicker);
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            click(((ViewGroup) calendar.getChildAt(0)).getChildAt(0));
        }
        GridView grid = (GridView) calendar.getChildAt(2);
        for (int i = 0; i < grid.getCount(); i++) {
            Day cell = (Day) grid.getItemAtPosition(i);
            if (cell != null && cell.getDay() == day.get(Calendar.DATE)) {
                grid.performItemClick(null, i, i);
            }
        }
        click(dialog.findViewById(R.id.dialog_close));
    }

    /** Moves at the bottom twice before the page the first move asked for is back: that page alone comes. */
    protected static void scrollTwiceBeforeThePageComes(RecyclerView list, IntSupplier rows, int expected) {
        // no idle between the moves: the answer to the first is not handled yet
        list.scrollBy(0, 10000);
        list.scrollBy(0, -1);
        waitUntil(() -> rows.getAsInt() == expected);
        settle();
        assertEquals(expected, rows.getAsInt());
    }

    /** Scrolls to the last row of a list whose last page was not full: no request goes out, so no page comes back. */
    protected static void assertNoMorePage(RecyclerView list) {
        waitUntil(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());
        int[] pages = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pages[0]++;
            }
        });
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 10000);
        settle();
        assertEquals(0, pages[0]);
    }

    /** Leaves the screen and comes back to it, which loads its first page again. */
    protected static void leaveAndComeBack(Activity screen) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        instrumentation.callActivityOnRestart(screen);
        instrumentation.callActivityOnStart(screen);
        instrumentation.callActivityOnResume(screen);
    }

    /** Opens the screen and closes it before the server's answer is handled: the late answer neither crashes nor fails. */
    protected static void closeBeforeTheAnswer(Class<? extends Activity> screen, Intent intent) {
        // no idle between the request in onStart and the destroy: the answer is not handled yet
        Robolectric.buildActivity(screen, intent).create().start().resume().pause().stop().destroy();
        ShadowLog.clear();
        assertSettlesWithoutCrash();
        // HttpSubscriber logs a callback that threw
        assertEquals(0, ShadowLog.getLogsForTag("HttpSubscriber").size());
    }

    /** Opens the screen for a rider the server no longer knows: the server's message shows and the spinner ends. */
    protected static void assertARefusedListShowsWhy(Class<? extends Activity> screen, int refreshId) {
        StubServer.data().riders.remove(StubServer.rider("1"));
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals("用户不存在", waitForToast());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(refreshId)).isRefreshing());
    }

    protected static MeInfoActivity openMeInfo() {
        click(openMain().findViewById(R.id.home_lin_my));
        return openNext(MeInfoActivity.class);
    }


    /** Writes a picture of the given size, picks it in the picker the screen opened and hands the result back. */
    protected static byte[] pickPicture(Activity screen, int size) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "picture" + size + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, request.requestCode);
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(file.getName())) {
                shadowOf(list).performItemClick(i);
            }
        }
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return Files.readAllBytes(file.toPath());
    }

    /** Logs in on the login screen the app opened, which then opens the main screen. */
    protected static void logInAgain(String phone, String password) {
        LoginActivity login = openNext(LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_password)).setText(password);
        click(login.findViewById(R.id.login_btn_login));
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }
}

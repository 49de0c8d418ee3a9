/*
 * Sends push broadcasts to the app's receiver the way the push service does, then checks what
 * follows. An opened notification starts the message or order page its pushType names, and a
 * reminder passes its return state along. Malformed or incomplete pushes start nothing, custom
 * messages refresh the pickup orders or log the rider out, and a received notification plays the
 * sound of its type. The sound test swaps in a shadow sound pool that keeps the last pool to load,
 * so the test can finish the load itself and see what was played.
 */
package com.pelrara.send.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixvatro.android.common.BaseActivity;
import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.home.detail.OrderDetailActivity;
import com.pelrara.send.home.fragment.entity.ReturnStateData;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.me.message.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import stubserver.StubServer;

public class JPushReceiverTest extends AppTestSupport {

    /** Keeps the sound pool that loaded last, so that a test can finish its loading. */
    @Implements(SoundPool.class)
    public static class LastSoundPool extends ShadowSoundPool {
        /**
         * This is static and shared between tests, so the sound test clears it before each push;
         * null afterwards means nothing loaded.
         */
        static LastSoundPool last;

        @Implementation
        @Override
        protected int load(Context context, int resId, int priority) {
            // The newest loading pool replaces any earlier one.
            last = this;
            return super.load(context, resId, priority);
        }
    }

    /** Broadcasts a push as the push service does, to the receiver the manifest registers. */
    private static void push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action);
        intent.addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A notification's extra: a JSON string under "data" holding pushType and its fields. */
    private static String notification(String pushType, String fields) {
        // The inner object is itself a JSON string, so its quotes are escaped: pushType message
        // with fields ,"msgid":"2" becomes {"data":"{\"pushType\":\"message\",\"msgid\":\"2\"}"},
        // and empty fields leave only pushType.
        return "{\"data\":\"{\\\"pushType\\\":\\\"" + pushType + "\\\"" + fields.replace("\"", "\\\"") + "}\"}";
    }

    private static int pickupRows(MainActivity main) {
        // Finds the pickup tab by the key in its arguments and counts its rows; a missing tab
        // fails the test instead of returning zero.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if ("待取货".equals(fragment.getArguments().getString("key"))) {
                RecyclerView list = fragment.getView().findViewById(R.id.order_fragment_rv_list);
                return list.getAdapter().getItemCount();
            }
        }
        throw new AssertionError("no pickup tab");
    }

    @Test
    public void openedNotificationShowsTheMessageOrTheOrder() {
        loginAsRider1();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notification("message", ",\"msgid\":\"2\""));
        WebView page = openNext(MessageDetailActivity.class).findViewById(R.id.message_detail_webview);
        // The page loads asynchronously, so the test waits for the message URL.
        waitUntil(() -> "http://app.example:80/page/message?id=2".equals(shadowOf(page).getLastLoadedUrl()));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notification("newOrder", ",\"orderId\":\"1001\""));
        OrderDetailActivity detail = openNext(OrderDetailActivity.class);
        TextView shop = detail.findViewById(R.id.item_home_order_shop_address);
        // The shop address on the order detail comes from the server, so it is awaited.
        waitUntil(() -> "教工路18号".equals(shop.getText().toString()));
    }

    @Test
    public void openedReminderTakesItsReturnStateAndBadPushesOpenNothing() {
        // The reminder's return state and order id travel to the detail screen inside a
        // ReturnStateData extra.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notification("reminder", ",\"orderId\":\"1002\",\"returnState\":\"1\""));
        Intent intent = waitForStarted();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        ReturnStateData data = (ReturnStateData) intent.getSerializableExtra(BaseActivity.DATA);
        assertEquals("1", data.type);
        assertEquals("1002", data.id);

        // Broken JSON, an unknown type, and order or message pushes lacking their ids must start
        // nothing.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"data\":");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notification("other", ""));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notification("order", ""));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notification("message", ""));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void customMessageRefreshesTheOrdersAndExitOpensLogin() {
        MainActivity main = openMain();
        waitUntil(() -> pickupRows(main) > 0);
        int rows = pickupRows(main);
        // Order 1001 set to state 10 should leave the pickup tab once the push triggers a reload.
        StubServer.order("1001").orderState = "10";
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"newOrder\"}");
        waitUntil(() -> pickupRows(main) == rows - 1);

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"exit\"}");
        // The exit message closes the main screen at once and opens login.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    @Config(shadows = LastSoundPool.class)
    public void receivedNotificationPlaysTheSoundOfItsType() {
        String[] types = {"newOrder", "reminder", "order", "returnOrder"};
        // This runs parallel to types; order and returnOrder share one sound.
        int[] sounds = {R.raw.news, R.raw.reminder, R.raw.tmp, R.raw.tmp};
        for (int i = 0; i < types.length; i++) {
            LastSoundPool.last = null;
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notification(types[i], ""));
            // Playing waits for the load to finish, which the shadow reports only when told.
            LastSoundPool.last.notifyResourceLoaded(sounds[i], true);
            assertTrue(types[i], LastSoundPool.last.wasResourcePlayed(sounds[i]));
        }
        LastSoundPool.last = null;
        // Message pushes and text that is not JSON must not load any sound.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notification("message", ""));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "not json");
        assertNull(LastSoundPool.last);
    }
}

package com.pelrara.send;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.LocationData;
import com.pelrara.send.login.entity.LoginData;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

/** What the tests share: the stub server, a saved login and waiting for the server's answer. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        StubServer.reset();
        // EventBus' default instance outlives a test: drop the screens earlier tests registered
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Saves rider 1's login and position, as a login and the location service leave them. */
    protected static LoginData loginAsRider1() {
        LoginData login = new LoginData();
        login.id = "1";
        login.cityId = "1";
        login.areaId = "11";
        login.isOpen = "1";
        login.phone = "13800000001";
        login.pwd = "123456";
        AppDiskCache.setLogin(login);
        LocationData location = new LocationData();
        location.uLat = "30.2741";
        location.uLng = "120.1551";
        AppDiskCache.setLocation(location);
        return login;
    }

    /** Adds copies of order 1001 (rider 1's, to pick up) with the ids 2000 on. */
    protected static void addCopiesOfOrder1001(int count) {
        Gson gson = new Gson();
        for (int i = 0; i < count; i++) {
            Data.Order order = gson.fromJson(gson.toJson(StubServer.order("1001")), Data.Order.class);
            order.id = String.valueOf(2000 + i);
            StubServer.data().orders.add(order);
        }
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries > 1000) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the answers still on their way arrive. */
    protected static void settle() {
        int[] ticks = {0};
        waitUntil(() -> ++ticks[0] > 30);
    }

    /** Lets the answers still on their way arrive, none of which may crash the app. */
    protected static void assertSettlesWithoutCrash() {
        // Rx hands a crash on the main thread to its uncaught-exception handler, not to the test
        Throwable[] crash = {null};
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            settle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String waitForToast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app started, waiting for it. */
    protected static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen the app started, as the app opens it, after checking which one it is. */
    protected static <T extends Activity> T openNext(Class<T> expected) {
        Intent intent = waitForStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The main screen with rider 1 logged in, its first list loaded. */
    protected static MainActivity openMain() {
        loginAsRider1();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1500);
        return main;
    }

    /** Confirms the newest dialog (BCDialogUtil's AlertDialog). */
    protected static void confirmDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

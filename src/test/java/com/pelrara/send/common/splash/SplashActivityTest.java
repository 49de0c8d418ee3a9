/*
 * Robolectric tests of where the launch screen goes next. With no saved login it opens login. With
 * a saved login it logs in again on the stub server and opens main. If the server refuses the
 * saved password it opens login instead. A splash destroyed before its delay starts nothing.
 */
package com.pelrara.send.common.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class SplashActivityTest extends AppTestSupport {

    @Test
    public void withoutSavedLoginOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(2000);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void savedLoginLogsInAgainAndOpensMain() {
        loginAsRider1();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A token in the saved login shows that the repeat login has been answered; the 3 s of
        // idling then covers the splash delay.
        waitUntil(() -> AppDiskCache.getLogin().token != null);
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void refusedSavedPasswordOpensLogin() {
        loginAsRider1();
        StubServer.rider("1").password = "654321";
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The looper is advanced 100 ms per poll, because the next screen needs both the server's
        // refusal and the splash delay before it starts.
        waitUntil(() -> {
            idleFor(100);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void splashLeftBeforeItsDelayOpensNothing() {
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        loginAsRider1();
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        settle(); // the login's answer arrives
        idleFor(3000);
        // Neither destroyed splash, with or without a saved login, may start any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

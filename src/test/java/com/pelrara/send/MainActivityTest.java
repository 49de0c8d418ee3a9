/*
 * Robolectric tests of the main screen against the stub server, most of them starting from
 * openMain with rider 1 logged in. They read the header and the three order tabs through the pager
 * adapter. They drive the side menu, the work and busy buttons through their confirm dialogs,
 * logout and the update prompt. Results are checked on screen, in toasts, in the stub server's
 * data and in the disk-cached login. Server answers arrive on another thread, so checks that
 * follow a request poll with waitUntil or settle instead of asserting at once.
 */
package com.pelrara.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.splash.SplashActivity;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.me.bill.MeBillActivity;
import com.pelrara.send.me.info.MeInfoActivity;
import com.pelrara.send.me.message.MessageActivity;
import com.pelrara.send.me.order.MeOrderLvActivity;
import com.pelrara.send.me.ranking.MeRankingActivity;
import com.pelrara.send.setUp.SetUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class MainActivityTest extends AppTestSupport {

    /**
     * Reaches a tab's list through the fragment page the pager adapter holds for that tab, so the
     * page's view must already exist when this is called.
     */
    private static RecyclerView list(MainActivity main, int tab) {
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) main.administerVp.getAdapter();
        return pages.getPage(tab).getView().findViewById(R.id.order_fragment_rv_list);
    }

    /** The count of the tab's rows once loaded, and the company order number of its first row. */
    private static String rows(MainActivity main, int tab) {
        // Waits until a row is laid out, because the first answer may not have arrived yet; the
        // list is then looked up again for reading.
        waitUntil(() -> list(main, tab).getChildCount() > 0);
        RecyclerView rows = list(main, tab);
        // For example, three loaded rows whose first row's price view reads "A#21" give "3 A#21".
        return rows.getAdapter().getItemCount() + " "
                + ((TextView) rows.getChildAt(0).findViewById(R.id.item_home_order_tv_price)).getText();
    }


    @Test
    public void headerAndTabsShowTheRidersOrders() {
        MainActivity main = openMain();
        // The name comes from the server after the screen opens, so the test waits for it before
        // it reads the phone text beside it.
        waitUntil(() -> main.tvName.getText().toString().equals("张三"));
        assertEquals("13800000001", main.tvPoint.getText().toString());
        // Tab 0 is shown on opening, so its list loads without a click; tabs 1 and 2 are reached
        // by clicking their tab headers.
        assertEquals("3 美团#21", rows(main, 0));
        click(main.administerSmartTabLayout.getTabAt(1));
        assertEquals("3 美团#30", rows(main, 1));
        click(main.administerSmartTabLayout.getTabAt(2));
        assertEquals("1 饿了么#12", rows(main, 2));

        // A single back press only shows the exit hint and leaves the screen open; the test does
        // not try a second press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void loadingDialogWaitsForTheFirstLocation() {
        loginAsRider1();
        // Clearing the cached position opens the screen with no location, and that keeps the
        // loading dialog up.
        AppDiskCache.setLocation(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The newest dialog right after setup is taken to be the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleFor(3000);
        assertTrue(loading.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast()); // nothing is asked for before a position
        loginAsRider1(); // caches a position, as the location service does
        // Once a position is cached, 1.5 s of looper time lets the screen's waiting check see it,
        // close the dialog and load tab 0.
        idleFor(1500);
        assertFalse(loading.isShowing());
        assertEquals("3 美团#21", rows(main, 0));

        // a screen closed while it waits stops checking
        AppDiskCache.setLocation(null);
        // A second screen is destroyed while it is still waiting for a position.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        idleFor(1000);
        // A zero next-task time means the main looper has nothing left scheduled, so no check
        // outlives the destroyed screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void pageChangeRefreshesAndTheBottomOfAFullPageLoadsTheNext() {
        MainActivity main = openMain();
        rows(main, 0);
        // Tab 0 starts with 3 orders; the 19 copies raise it to 22, more than one 20-row page.
        addCopiesOfOrder1001(19);
        click(main.administerSmartTabLayout.getTabAt(1));
        // Leaving tab 0 refreshes it, so it now holds the first 20 of the 22 orders.
        waitUntil(() -> list(main, 0).getAdapter().getItemCount() == 20);
        click(main.administerSmartTabLayout.getTabAt(0));
        settle(); // the refreshes both page changes started
        // Scrolling to index 19, the last row of the first page, loads page two with the remaining
        // 22 − 20 = 2 orders.
        list(main, 0).scrollToPosition(19);
        waitUntil(() -> list(main, 0).getAdapter().getItemCount() == 22);
    }

    @Test
    public void sideMenuOpensItsScreens() {
        MainActivity main = openMain();
        click(main.toggleMenu);
        assertTrue(main.mDragLayout.isOpen());
        // items and screens are parallel arrays: the menu entry at index i must start the screen
        // at index i.
        int[] items = {R.id.home_lin_my, R.id.main_tv_order, R.id.main_tv_wallet, R.id.main_tv_ranking, R.id.main_tv_setting, R.id.main_iv_message};
        Class<?>[] screens = {MeInfoActivity.class, MeOrderLvActivity.class, MeBillActivity.class, MeRankingActivity.class, SetUpActivity.class, MessageActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(main.findViewById(items[i]));
            // waitForStarted takes each started intent off the queue, so the next pass reads the
            // screen that its own click opened.
            assertEquals(screens[i].getName(), waitForStarted().getComponent().getClassName());
        }
    }

    /** Taps the button, confirms, waits for its new label, and checks the state on the server and in the saved login. */
    private static void confirmState(TextView button, String label, String state) {
        // The new state has to reach both the stub server's rider record and the disk-cached
        // login, so the test checks both after the label changes.
        click(button);
        confirmDialog();
        waitUntil(() -> button.getText().toString().equals(label));
        assertEquals(state, StubServer.rider("1").isOpen);
        assertEquals(state, AppDiskCache.getLogin().isOpen);
    }

    @Test
    public void workStartsAndStops() {
        MainActivity main = openMain();
        // The button label depends on the loaded rider state, so the test waits for it before
        // tapping.
        waitUntil(() -> main.mainTvOk.getText().toString().equals("收工"));
        confirmState(main.mainTvOk, "开工", "2");
        assertEquals("收工成功", ShadowToast.getTextOfLatestToast());
        // Stopping work also moves the rider's deliveryState on the server to "2", which the test
        // polls for apart from isOpen.
        waitUntil(() -> StubServer.rider("1").deliveryState.equals("2"));
        confirmState(main.mainTvOk, "收工", "1");
        assertEquals("开工成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void busyOnlyAtWork() {
        MainActivity main = openMain();
        // Going busy sets isOpen to "3", and tapping again returns it to "1"; each change passes
        // through the confirm dialog.
        confirmState(main.mainTvNo, "忙碌中", "3");
        confirmState(main.mainTvNo, "忙碌", "1");

        // With the saved login at "2", the busy button must refuse with the not-at-work toast and
        // open no dialog.
        LoginData closed = AppDiskCache.getLogin();
        closed.isOpen = "2";
        AppDiskCache.setLogin(closed);
        // The dialog history is cleared so that an earlier dialog cannot satisfy the no-dialog
        // check.
        ShadowDialog.reset();
        click(main.mainTvNo);
        assertEquals("您尚未开工", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutFromTheSideMenu() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.main_tv_out));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // settle gives any request the cancel might have sent time to arrive, so the check below
        // would see its effect.
        settle();
        assertEquals("1", StubServer.rider("1").isOpen); // cancelled: still at work
        click(main.findViewById(R.id.main_tv_out));
        confirmDialog();
        // Confirming logout starts the login screen, finishes main, clears the saved login and
        // sets the rider's isOpen to "2" on the server.
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(AppDiskCache.getLogin());
        assertEquals("2", StubServer.rider("1").isOpen);
        waitUntil(() -> StubServer.rider("1").deliveryState.equals("2"));

        // With the saved login gone, a fresh splash screen goes to login after its delay.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(2000);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void updateShownOnlyWhenTheServerHasANewerVersion() {
        MainActivity main = openMain();
        waitUntil(() -> main.tvName.getText().toString().equals("张三"));
        // settle gives the version check time to answer, so a missing update dialog is not just a
        // late one.
        settle();
        // instanceof is also false when no dialog exists at all.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Raising the server's version to "2" makes a newly opened main screen show the update
        // dialog with the server's update text.
        StubServer.data().version.version = "2";
        openMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(StubServer.data().version.updateInfo, ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        assertEquals("以后再说", update.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}

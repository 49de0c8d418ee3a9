/*
 * Drives the main screen's order tabs in Robolectric against StubServer. Each test opens the main
 * activity and finds a tab's OrderFragment by its "key" argument. It lays out the fragment's
 * RecyclerView to reach the rows, taps row buttons, confirms dialogs and waits for toasts, then
 * checks the order records StubServer holds. Server answers are awaited with waitUntil rather than
 * assumed to have arrived. The public static helpers are also used by TransferActivityTest.
 */
package com.pelrara.send.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvatro.android.common.BaseActivity;
import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.home.detail.OrderDetailActivity;
import com.pelrara.send.home.fragment.entity.ReturnStateData;
import com.pelrara.send.home.transfer.TransferActivity;
import com.pelrara.send.login.entity.LoginData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

public class OrderFragmentTest extends AppTestSupport {

    /** The fragment of the tab with this title. */
    public static OrderFragment tab(MainActivity main, String title) {
        // Only OrderFragment instances are considered, and the first one whose "key" argument
        // equals the title is returned.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFragment && title.equals(fragment.getArguments().getString("key"))) {
                return (OrderFragment) fragment;
            }
        }
        // Fails the test instead of returning null, so callers can chain getView() straight onto
        // the result.
        throw new AssertionError("no tab " + title);
    }

    /** The row of the order with this platform number in the tab (one with buttons first), or null. */
    public static View row(MainActivity main, String title, String companyOrderId) {
        // One order can show in more than one row, so the first match is kept as a fallback while
        // the loop looks for a match whose action button or three-button group is visible.
        View found = null;
        for (View row : rows(tab(main, title).getView().findViewById(R.id.order_fragment_rv_list))) {
            // Rows are matched by the text in item_home_order_tv_price, which holds the platform
            // number such as "美团#21".
            if (text(row, R.id.item_home_order_tv_price).equals(companyOrderId)) {
                if (row.findViewById(R.id.item_home_order_btn).getVisibility() == View.VISIBLE
                        || row.findViewById(R.id.item_home_order_three_all).getVisibility() == View.VISIBLE) {
                    return row;
                }
                // Only the earliest match is kept; later rows without buttons do not replace it.
                found = found == null ? row : found;
            }
        }
        // Null when no laid-out row carries the number, which tests use to check that an order has
        // left a tab.
        return found;
    }

    /** The rows of a list, laid out tall enough to hold them all. */
    public static List<View> rows(RecyclerView list) {
        // RecyclerView only creates child views for rows that fit, so the list is laid out at 480
        // by 4000 pixels to make every row of a short list a child; rows past that height would be
        // missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        // getChildAt returns laid-out views, not adapter items, so the result holds only the rows
        // bound by the layout above.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Two scroll events at the bottom of a short list, with no answer let in between. */
    public static void scrollTwiceAtTheBottom(RecyclerView list) {
        // Jumping to the last adapter position and laying out in an 800-pixel window puts the end
        // of the list in view, which the list's scroll listener receives as the first scroll at
        // the bottom.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // A one-pixel upward scroll sends a second scroll event with no looper idle in between, so
        // the first page request is still unanswered; callers then check that only one extra page
        // arrives.
        list.scrollBy(0, -1);
    }

    /** Waits for the row to show and taps its button with this id. */
    public static void tap(MainActivity main, String title, String companyOrderId, int button) {
        // Rows appear only once the list answer is shown; row() is called again because the wait
        // yields only a boolean.
        waitUntil(() -> row(main, title, companyOrderId) != null);
        click(row(main, title, companyOrderId).findViewById(button));
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as a Button.
     */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the newest toast reads this. */
    public static void toast(String expected) {
        // Only the latest toast is compared, so an older toast with the same text does not end the
        // wait.
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void rowReads(MainActivity main, String title, String companyOrderId, int id, String expected) {
        // The row is looked up again on each poll so rows rebuilt by a refresh are seen; a missing
        // row counts as not yet matching.
        waitUntil(() -> {
            View row = row(main, title, companyOrderId);
            return row != null && text(row, id).equals(expected);
        });
    }

    /** Waits for the row's button to read its label, taps it, confirms and waits for the toast. */
    private static void act(MainActivity main, String title, String id, int button, String label, String done) {
        // Waiting for the label first makes sure the row has reached the state in which that
        // button performs the expected action.
        rowReads(main, title, id, button, label);
        click(row(main, title, id).findViewById(button));
        // The action asks for confirmation in a dialog, and the success toast is awaited only
        // after confirming.
        confirmDialog();
        toast(done);
    }

    @Test
    public void systemTransferIsAcceptedReportedPickedUpAndDelivered() {
        // Follows order 1005 across the tabs. Accepting it in 转单 sets the server's deliveryId to
        // rider 1 and leaves the pager on page 0. Reporting and picking it up in 待取货 move
        // orderState to 7 and then 9, and move the pager to page 2. Delivering it in 配送中 sets
        // state 10 and removes the row.
        MainActivity main = openMain();
        ViewPager tabs = main.findViewById(R.id.administer_vp);
        rowReads(main, "转单", "美团#30", R.id.item_home_order_tv_state, "系统转单");
        act(main, "转单", "美团#30", R.id.item_home_order_btn, "接单", "接单成功");
        assertEquals("1", StubServer.order("1005").deliveryId);
        assertEquals(0, tabs.getCurrentItem());
        act(main, "待取货", "美团#30", R.id.item_home_order_btn_go_shop, "上店报到", "上店报到成功");
        assertEquals("7", StubServer.order("1005").orderState);
        act(main, "待取货", "美团#30", R.id.item_home_order_btn_go_shop, "确认取货", "确认取货成功");
        assertEquals("9", StubServer.order("1005").orderState);
        assertEquals(2, tabs.getCurrentItem());
        act(main, "配送中", "美团#30", R.id.item_home_order_btn, "确认送达", "确认送达成功");
        assertEquals("10", StubServer.order("1005").orderState);
        waitUntil(() -> row(main, "配送中", "美团#30") == null);
    }

    @Test
    public void assignedTransferIsRefusedOrAgreed() {
        // Refusing the assigned transfer of order 1006 keeps deliveryId at 2, and the row then
        // reads 拒绝转单. After the stored order is edited so that rider 2 assigns it again, agreeing
        // makes rider 1 the deliverer and moves the row to 待取货.
        MainActivity main = openMain();
        rowReads(main, "转单", "饿了么#15", R.id.item_home_order_tv_state, "指定转单");
        act(main, "转单", "饿了么#15", R.id.item_home_order_btn_go_shop, "拒绝", "拒单成功");
        assertEquals("2", StubServer.order("1006").deliveryId);
        rowReads(main, "转单", "饿了么#15", R.id.item_home_order_tv_state, "拒绝转单");

        // rider 2 assigns it to this rider once more
        Data.Order order = StubServer.order("1006");
        order.changeOrderState = "2";
        order.returnState = "1";
        order.changeFromId = "2";
        order.changeToId = "1";
        // Edits to the server data are not shown until the list reloads, so the tab's fragment is
        // refreshed by hand.
        tab(main, "转单").onRefresh();
        rowReads(main, "转单", "饿了么#15", R.id.item_home_order_tv_state, "指定转单");
        act(main, "转单", "饿了么#15", R.id.item_home_order_btn_change, "同意", "接单成功");
        assertEquals("1", StubServer.order("1006").deliveryId);
        rowReads(main, "待取货", "饿了么#15", R.id.item_home_order_btn_go_shop, "上店报到");
    }

    @Test
    public void abnormalReportNeedsAReason() {
        // A blank reason is refused with a toast and order 1003's errorMsg stays empty; a real
        // reason is then stored exactly as typed.
        MainActivity main = openMain();
        report(main, "");
        // Read at once without waiting, since the blank-reason refusal is already shown when
        // confirmDialog returns.
        assertEquals("异常原因不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", StubServer.order("1003").errorMsg);
        report(main, "商家出餐慢");
        toast("异常报备成功");
        assertEquals("商家出餐慢", StubServer.order("1003").errorMsg);
    }

    private static void report(MainActivity main, String reason) {
        // Waits until 美团#25 offers 确认取货, then opens the abnormal-report dialog and types the
        // reason into its et_name field.
        rowReads(main, "待取货", "美团#25", R.id.item_home_order_btn_go_shop, "确认取货");
        click(row(main, "待取货", "美团#25").findViewById(R.id.item_home_order_btn_abnormal));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText(reason);
        confirmDialog();
    }

    @Test
    public void closedRiderIsRefused() {
        // Once both tabs hold their rows, the cached login is marked isOpen "2". Every listed tap
        // must then answer 您还未开工 at once, and the closing asserts show that no order record on the
        // server changed.
        MainActivity main = openMain();
        waitUntil(() -> row(main, "转单", "饿了么#15") != null && row(main, "待取货", "美团#25") != null);
        LoginData login = AppDiskCache.getLogin();
        login.isOpen = "2";
        AppDiskCache.setLogin(login);
        Object[][] taps = {
                {"待取货", "美团#21", R.id.item_home_order_btn_go_shop},
                {"待取货", "美团#21", R.id.item_home_order_btn_change},
                {"待取货", "美团#25", R.id.item_home_order_btn_go_shop},
                {"转单", "美团#30", R.id.item_home_order_btn},
                {"转单", "饿了么#15", R.id.item_home_order_btn_change},
        };
        for (Object[] t : taps) {
            // Resetting before each tap makes the assertion read this tap's toast; the order
            // number is the assertion message, so a failure names the row.
            ShadowToast.reset();
            click(row(main, (String) t[0], (String) t[1]).findViewById((Integer) t[2]));
            assertEquals((String) t[1], "您还未开工", ShadowToast.getTextOfLatestToast());
        }
        // refusing a transfer asks first, then refuses
        click(row(main, "转单", "饿了么#15").findViewById(R.id.item_home_order_btn_go_shop));
        confirmDialog();
        assertEquals("您还未开工", ShadowToast.getTextOfLatestToast());
        // These are the states the orders held before the taps, so none of the refused actions
        // reached the server.
        assertEquals("6", StubServer.order("1001").orderState);
        assertEquals("7", StubServer.order("1003").orderState);
        assertEquals("1", StubServer.order("1005").returnState);
        assertEquals("1", StubServer.order("1006").returnState);
    }

    @Test
    public void rowShowsDistancesAcknowledgesReminderAndOpensDetail() {
        // Checks the shop name and both distances of 美团#21; the user distance is matched only by
        // format, two decimals over 2 km. Then it acknowledges the reminder on 饿了么#8, which sets
        // order 1002's isReminderState to 1 and hides the urge panel. Finally it opens the detail
        // screen for order 1001.
        MainActivity main = openMain();
        waitUntil(() -> row(main, "待取货", "饿了么#8") != null);
        View row = row(main, "待取货", "美团#21");
        assertEquals("老王面馆", text(row, R.id.item_home_shop_name));
        assertEquals("< 1km", text(row, R.id.item_home_order_shop_distance));
        assertTrue(text(row, R.id.item_home_order_user_distance).matches("2\\.\\d\\dkm"));

        View urge = row(main, "待取货", "饿了么#8").findViewById(R.id.item_home_order_rv_urge);
        assertEquals(View.VISIBLE, urge.getVisibility());
        click(urge.findViewById(R.id.item_home_order_tv_know));
        confirmDialog();
        toast("确认催单信息");
        assertEquals("1", StubServer.order("1002").isReminderState);
        waitUntil(() -> row(main, "待取货", "饿了么#8").findViewById(R.id.item_home_order_rv_urge).getVisibility() == View.GONE);

        click(row(main, "待取货", "美团#21").findViewById(R.id.item_home_order_all));
        Intent intent = waitForStarted();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen receives a ReturnStateData under BaseActivity.DATA carrying order id
        // 1001 and an empty type.
        ReturnStateData data = (ReturnStateData) intent.getSerializableExtra(BaseActivity.DATA);
        assertEquals("1001", data.id);
        assertEquals("", data.type);
    }

    @Test
    public void firstStartPagesWithThePositionThatArrivedLater() {
        // The 21 copies plus the tab's three orders give 24 rows, a first page of 20 and a second
        // of 4. The first page loads only after the position that the second loginAsRider1 caches.
        addCopiesOfOrder1001(21);
        loginAsRider1();
        // With no cached location at launch, the first load has no position to use.
        AppDiskCache.setLocation(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        loginAsRider1(); // caches a position, as the location service does
        idleFor(1500);
        RecyclerView list = tab(main, "待取货").getView().findViewById(R.id.order_fragment_rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Laying the list out first lets the scroll to position 19, the last row of page one, ask
        // for the second page.
        rows(list);
        list.scrollToPosition(19);
        waitUntil(() -> list.getAdapter().getItemCount() == 24);
    }

    @Test
    public void rowsWithoutAReturnStateDeliverAndTransferWhateverTheirTransferState() {
        // Orders 1004 and 1001 get a transfer state but keep an empty returnState. Delivering 1004
        // must still reach state 10, and the row's 转单 button must still open TransferActivity.
        StubServer.order("1004").changeOrderState = "1";
        StubServer.order("1001").changeOrderState = "2";
        MainActivity main = openMain();
        ((ViewPager) main.findViewById(R.id.administer_vp)).setCurrentItem(2);
        act(main, "配送中", "饿了么#12", R.id.item_home_order_btn, "确认送达", "确认送达成功");
        assertEquals("10", StubServer.order("1004").orderState);
        rowReads(main, "待取货", "美团#21", R.id.item_home_order_btn_change, "转单");
        click(row(main, "待取货", "美团#21").findViewById(R.id.item_home_order_btn_change));
        confirmDialog();
        assertEquals(TransferActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void rowsReboundAfterAnAssignedTransferShowTheirOwnLabels() {
        // With changeOrderState "2" and returnState "2", the change button of the three waiting
        // orders reads 同意. Once changeOrderState becomes "3" and the tab refreshes, every row
        // shows 转单 and 异常报备 again.
        String[] ids = {"1001", "1002", "1003"};
        for (String id : ids) {
            StubServer.order(id).changeOrderState = "2";
            StubServer.order(id).returnState = "2";
        }
        MainActivity main = openMain();
        rowReads(main, "待取货", "美团#25", R.id.item_home_order_btn_change, "同意");
        for (String id : ids) {
            StubServer.order(id).changeOrderState = "3";
        }
        tab(main, "待取货").onRefresh();
        rowReads(main, "待取货", "美团#25", R.id.item_home_order_btn_go_shop, "确认取货");
        for (String id : new String[] {"美团#21", "饿了么#8", "美团#25"}) {
            assertEquals("转单", text(row(main, "待取货", id), R.id.item_home_order_btn_change));
            assertEquals("异常报备", text(row(main, "待取货", id), R.id.item_home_order_btn_abnormal));
        }
    }

    @Test
    public void aPageIsAskedOnceWhileItLoadsAndAResumeStartsAgainFromPage1() {
        // The 41 copies plus the tab's three orders make 44 rows, enough for a third page. Two
        // scroll events with no idle between them must still bring only the second page, for 40
        // rows. A pause and resume of the activity reloads from page 1, back to 20 rows.
        addCopiesOfOrder1001(41);
        loginAsRider1();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(1500);
        RecyclerView list = tab(controller.get(), "待取货").getView().findViewById(R.id.order_fragment_rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        settle();
        scrollTwiceAtTheBottom(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 40);
        // settle lets any further request finish, so the count below proves the second scroll
        // event fetched no third page.
        settle();
        assertEquals(40, list.getAdapter().getItemCount());
        controller.pause().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aRefreshBeforeTheFirstPositionEndsItsSpinner() {
        // Without a cached position the tab cannot load, yet a manual refresh still shows the
        // spinner; the test checks that the spinner ends anyway.
        loginAsRider1();
        AppDiskCache.setLocation(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeRefreshLayout refresh = tab(main, "待取货").getView().findViewById(R.id.order_fragment_refresh);
        settle();
        tab(main, "待取货").onRefresh();
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> !refresh.isRefreshing());
    }

    /**
     * Removing rider 1 makes the list request fail with 用户不存在, which must appear as a toast with
     * the spinner stopped.
     */
    @Test
    public void aRefusedListShowsTheServersMessageAndALateAnswerIsDropped() {
        MainActivity main = openMain();
        SwipeRefreshLayout refresh = tab(main, "待取货").getView().findViewById(R.id.order_fragment_refresh);
        StubServer.data().riders.remove(StubServer.rider("1"));
        ShadowToast.reset();
        tab(main, "待取货").onRefresh();
        assertEquals("用户不存在", waitForToast());
        assertFalse(refresh.isRefreshing());

        // the screen is closed before the answer arrives, which then must not crash the app
        StubServer.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        synchronized (StubServer.class) { // holds the server's answers
            // The refresh and the full teardown both run inside the lock, so the answer can only
            // be handled after destroy, which is the case assertSettlesWithoutCrash covers.
            tab(controller.get(), "待取货").onRefresh();
            controller.pause().stop().destroy();
        }
        assertSettlesWithoutCrash();
    }
}

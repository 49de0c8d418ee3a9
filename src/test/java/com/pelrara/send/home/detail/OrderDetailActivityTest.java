/*
 * Robolectric tests of the order detail screen against the stub server. They cover the order's
 * texts and goods rows, the route drawn on the map, and the actions: pickup, taking or refusing an
 * offer, reporting an abnormal order, calling and acknowledging a reminder. Results are checked on
 * screen, in toasts and in the stub server's orders. The helpers open a detail with the extras the
 * list passes, read texts through OrderFragmentTest, and tap, confirm and wait for the toast in
 * one step. A detail counts as loaded once its order name text is filled in.
 */
package com.pelrara.send.home.detail;

import static com.pelrara.send.home.fragment.OrderFragmentTest.rows;
import static com.pelrara.send.home.fragment.OrderFragmentTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.ixvatro.android.common.BaseActivity;
import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.home.fragment.OrderFragmentTest;
import com.pelrara.send.home.fragment.entity.ReturnStateData;
import com.pelrara.send.login.entity.LoginData;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class OrderDetailActivityTest extends AppTestSupport {

    /** Opens the detail of an order as the list does (its id and returnState), once it shows. */
    public static OrderDetailActivity open(String id, String returnState) {
        // The screen reads a ReturnStateData under BaseActivity.DATA; these tests pass "1" for
        // offered orders and "" for the rider's own.
        Intent intent = new Intent().putExtra(BaseActivity.DATA, new ReturnStateData(returnState, id));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The name text is filled once the detail answer arrives, so a non-empty name marks the
        // screen as loaded.
        waitUntil(() -> !text(detail, R.id.item_home_order_name).isEmpty());
        return detail;
    }

    private static String text(OrderDetailActivity detail, int id) {
        return OrderFragmentTest.text(detail.getWindow().getDecorView(), id);
    }

    private static boolean shown(OrderDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the view, confirms its dialog and waits for the toast. */
    private static void act(OrderDetailActivity detail, int id, String done) {
        // Each action passes through a confirm dialog before any request, and the toast marks the
        // server's answer.
        click(detail.findViewById(id));
        confirmDialog();
        toast(done);
    }

    private static boolean at(LatLng point, double lat, double lng) {
        // Exact double equality is used, so expected coordinates must match the stub's values
        // digit for digit.
        return point.latitude == lat && point.longitude == lng;
    }

    @Test
    public void showsTheOrderItsRouteAndPicksItUp() {
        MainActivity main = openMain();
        // The order is opened by tapping its row in the to-pick-up tab, as the list would open it.
        OrderFragmentTest.tap(main, "待取货", "美团#25", R.id.item_home_order_all);
        OrderDetailActivity detail = openNext(OrderDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.item_home_order_name).isEmpty());

        assertEquals("川味小厨", text(detail, R.id.order_detail_tv_biz_name));
        assertEquals("莫干山路50号", text(detail, R.id.item_home_order_shop_address));
        assertEquals("凤起路300号", text(detail, R.id.item_home_order_user_address));
        assertEquals("周先生", text(detail, R.id.order_detail_tv_user_name));
        assertEquals("0571-86001003", text(detail, R.id.item_home_order_shop_tv_phone));
        assertEquals("13900000103", text(detail, R.id.item_home_order_user_tv_phone));
        // Only the distance's form is fixed: one whole kilometre and two decimals.
        assertTrue(text(detail, R.id.item_home_order_shop_distance).matches("1\\.\\d\\dkm"));
        assertEquals("¥ 5.50", text(detail, R.id.submit_tv_box_price));
        assertEquals("备注：多放辣", text(detail, R.id.order_detail_tv_remark));
        // The date part of the required time is left open; only the 10:55:00 time is fixed.
        assertTrue(text(detail, R.id.item_home_order_tv_state2).matches("要求送达：.* 10:55:00前"));
        assertEquals("预计 10:30 送达", text(detail, R.id.item_home_order_tv_state));
        List<View> goods = rows(detail.findViewById(R.id.order_detail_rv));
        assertEquals("水煮鱼(中辣)", OrderFragmentTest.text(goods.get(0), R.id.item_order_detail_name));
        assertEquals("米饭", OrderFragmentTest.text(goods.get(1), R.id.item_order_detail_name));
        assertEquals("x 4", OrderFragmentTest.text(goods.get(1), R.id.item_order_detail_num));
        assertEquals("¥ 8.00", OrderFragmentTest.text(goods.get(1), R.id.item_order_detail_price));

        // the drive route from the rider through the shop to the customer, then the loading closes
        AMap map = detail.mMapView.getMap();
        waitUntil(() -> !map.getPolylines().isEmpty());
        // Marker 0 sits at the position loginAsRider1 caches, and marker 1 sits at the route's
        // first stop, the shop.
        assertTrue(at(map.getMapScreenMarkers().get(0).getPosition(), 30.2741, 120.1551));
        assertTrue(at(map.getMapScreenMarkers().get(1).getPosition(), 30.26, 120.17));
        assertTrue(at(map.getPolylines().get(0).getPoints().get(1), 30.265, 120.145));
        // No SweetAlertDialog may still be showing once the route is drawn, which shows the
        // loading dialog has closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof SweetAlertDialog && dialog.isShowing());
        }

        assertEquals("确认取货", text(detail, R.id.order_detail_tv_go_shop));
        act(detail, R.id.order_detail_tv_go_shop, "确认取货成功");
        // Confirmed pickup sets order 1003's state on the server to "9"; the screen then shows the
        // delivery button and hides the three-button row.
        assertEquals("9", StubServer.order("1003").orderState);
        waitUntil(() -> shown(detail, R.id.tv_add_address));
        assertEquals("确认送达", text(detail, R.id.tv_add_address));
        assertFalse(shown(detail, R.id.item_home_order_three_all));
    }

    @Test
    public void offersAreTakenOrRefused() {
        loginAsRider1();
        // Taking offer 1005 assigns it to rider 1 on the server, and the reloaded screen shows the
        // rider's own order with its first step.
        OrderDetailActivity offer = open("1005", "1");
        assertEquals("系统转单", text(offer, R.id.item_home_order_tv_state));
        assertFalse(shown(offer, R.id.item_home_order_three_all));
        assertEquals("接单", text(offer, R.id.tv_add_address));
        act(offer, R.id.tv_add_address, "接单成功");
        assertEquals("1", StubServer.order("1005").deliveryId);
        waitUntil(() -> text(offer, R.id.item_home_order_tv_state).equals("预计 11:00 送达"));
        assertFalse(shown(offer, R.id.tv_add_address));
        assertEquals("上店报到", text(offer, R.id.order_detail_tv_go_shop));

        // Refusing the assigned order 1006 sets its deliveryId to "2" and hides both action rows.
        OrderDetailActivity assigned = open("1006", "1");
        assertEquals("指定转单", text(assigned, R.id.item_home_order_tv_state));
        assertEquals("同意", text(assigned, R.id.order_detail_tv_change));
        assertEquals("拒绝", text(assigned, R.id.order_detail_tv_go_shop));
        act(assigned, R.id.order_detail_tv_go_shop, "拒单成功");
        assertEquals("2", StubServer.order("1006").deliveryId);
        waitUntil(() -> text(assigned, R.id.item_home_order_tv_state).equals("拒绝转单"));
        assertFalse(shown(assigned, R.id.item_home_order_three_all));
        assertFalse(shown(assigned, R.id.tv_add_address));
    }

    @Test
    public void closedRiderAndEmptyReasonAreRefused() {
        LoginData login = loginAsRider1();
        OrderDetailActivity detail = open("1003", "");
        // An empty reason is refused while the rider is still at work, so the refusal comes from
        // the reason check.
        reportAbnormal(detail, "");
        assertEquals("异常原因不能为空", ShadowToast.getTextOfLatestToast());
        login.isOpen = "2";
        AppDiskCache.setLogin(login);
        reportAbnormal(detail, "商家出餐慢");
        assertEquals("您还未开工", ShadowToast.getTextOfLatestToast());
        // Toasts are cleared so that the next check sees the pickup's own refusal and not the
        // earlier one.
        ShadowToast.reset();
        click(detail.findViewById(R.id.order_detail_tv_go_shop));
        confirmDialog();
        assertEquals("您还未开工", ShadowToast.getTextOfLatestToast());
        // Both refusals happen in the app: the server's errorMsg stays empty and the order stays
        // in state "7".
        assertEquals("", StubServer.order("1003").errorMsg);
        assertEquals("7", StubServer.order("1003").orderState);
    }

    private static void reportAbnormal(OrderDetailActivity detail, String reason) {
        // The abnormal-report dialog takes the reason in its et_name field, which is filled in
        // before confirming.
        click(detail.findViewById(R.id.order_detail_tv_abnormal));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText(reason);
        confirmDialog();
    }

    @Test
    public void phonesOpenAListAndCallThePickedOneAndReminderIsAcknowledged() {
        loginAsRider1();
        OrderDetailActivity detail = open("1002", "");
        assertEquals("13900000102", text(detail, R.id.item_home_order_user_tv_phone));
        click(detail.findViewById(R.id.item_home_order_user_lin_phone));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The customer phone opens a list of two numbers; picking index 1 dials the second number,
        // which differs from the one shown.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 1, 1);
        Intent call = waitForStarted();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in instead of
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000112", call.getDataString());

        assertTrue(shown(detail, R.id.item_home_order_rv_urge));
        // Acknowledging the reminder sets isReminderState to "1" on the server and hides the
        // reminder row.
        act(detail, R.id.item_home_order_tv_know, "确认催单信息");
        assertEquals("1", StubServer.order("1002").isReminderState);
        waitUntil(() -> !shown(detail, R.id.item_home_order_rv_urge));
    }

    @Test
    public void withoutShopTheRouteGoesToTheCustomer() {
        loginAsRider1();
        // A shop latitude of 0 makes the screen route straight to the customer.
        StubServer.order("1001").shopLat = 0;
        OrderDetailActivity detail = open("1001", "");
        AMap map = detail.mMapView.getMap();
        waitUntil(() -> !map.getPolylines().isEmpty());
        // The navigation end must equal the customer's coordinates exactly, hence the zero delta.
        assertEquals(30.28, detail.mGPSNavData.endLat, 0);
        assertEquals(120.13, detail.mGPSNavData.endLng, 0);
        assertTrue(at(map.getMapScreenMarkers().get(1).getPosition(), 30.28, 120.13));
    }
}

/*
 * Tests the transfer screen, reached from an order row or from the detail screen, and the rider
 * picker it opens. A picked rider's name is carried back into the transfer form. Confirming writes
 * changeOrderState, changeToId and returnState on the server's order record, while incomplete
 * choices are refused by toast and leave that record as it was. Row lookup, tapping and paging
 * reuse the OrderFragmentTest helpers.
 */
package com.pelrara.send.home.transfer;

import static com.pelrara.send.home.fragment.OrderFragmentTest.row;
import static com.pelrara.send.home.fragment.OrderFragmentTest.rows;
import static com.pelrara.send.home.fragment.OrderFragmentTest.scrollTwiceAtTheBottom;
import static com.pelrara.send.home.fragment.OrderFragmentTest.tap;
import static com.pelrara.send.home.fragment.OrderFragmentTest.text;
import static com.pelrara.send.home.fragment.OrderFragmentTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.home.detail.OrderDetailActivity;
import com.pelrara.send.home.detail.OrderDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

public class TransferActivityTest extends AppTestSupport {

    @Test
    public void waitingOrderIsTransferredToAPickedRider() {
        MainActivity main = openMain();
        // Tapping 转单 asks for confirmation first; TransferActivity starts only once the dialog is
        // confirmed.
        tap(main, "待取货", "美团#21", R.id.item_home_order_btn_change);
        confirmDialog();
        TransferActivity transfer = openNext(TransferActivity.class);
        // Choosing the user option and then tapping the name field opens DeliveryPeopleActivity,
        // whose first row here is 李四.
        click(transfer.findViewById(R.id.transfer_ll_user));
        click(transfer.findViewById(R.id.transfer_et_name));

        DeliveryPeopleActivity people = openNext(DeliveryPeopleActivity.class);
        RecyclerView list = people.findViewById(R.id.people_rv_list);
        waitUntil(() -> !rows(list).isEmpty());
        View li = rows(list).get(0);
        assertEquals("李四", text(li, R.id.tv_people_name));
        click(li.findViewById(R.id.ll_people_name));
        // Tapping a rider finishes the picker and writes that rider's name into the transfer
        // form's name field.
        assertTrue(people.isFinishing());
        assertEquals("李四", ((TextView) transfer.findViewById(R.id.transfer_et_name)).getText().toString());

        click(transfer.findViewById(R.id.transfer_tv_ok));
        toast("转单成功");
        assertTrue(transfer.isFinishing());
        Data.Order order = StubServer.order("1001");
        // An assigned transfer records changeOrderState 2 with rider 2 as changeToId and
        // returnState 1.
        assertEquals("2", order.changeOrderState);
        assertEquals("2", order.changeToId);
        assertEquals("1", order.returnState);
        // the list moves to 配送中, and 待取货 no longer holds the order
        assertEquals(2, ((ViewPager) main.findViewById(R.id.administer_vp)).getCurrentItem());
        waitUntil(() -> row(main, "待取货", "美团#21") == null);
    }

    @Test
    public void emptyPickIsRefusedAndSystemTransferClosesTheDetail() {
        // Opened from the detail screen of order 1001 with an empty type. Tapping ok with no mode,
        // and then with the user mode but no rider, gives two different toasts and leaves
        // returnState empty.
        loginAsRider1();
        OrderDetailActivity detail = OrderDetailActivityTest.open("1001", "");
        click(detail.findViewById(R.id.order_detail_tv_change));
        TransferActivity transfer = openNext(TransferActivity.class);
        click(transfer.findViewById(R.id.transfer_tv_ok));
        assertEquals("请选择转单方式", ShadowToast.getTextOfLatestToast());
        click(transfer.findViewById(R.id.transfer_ll_user));
        click(transfer.findViewById(R.id.transfer_tv_ok));
        assertEquals("指定配送员不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", StubServer.order("1001").returnState);

        click(transfer.findViewById(R.id.transfer_ll_system));
        // The system mode hides transfer_et_all, and confirming it records changeOrderState 1 and
        // closes both the transfer and the detail screens.
        assertEquals(View.GONE, transfer.findViewById(R.id.transfer_et_all).getVisibility());
        click(transfer.findViewById(R.id.transfer_tv_ok));
        toast("转单成功");
        assertEquals("1", StubServer.order("1001").changeOrderState);
        assertEquals("1", StubServer.order("1001").returnState);
        assertTrue(transfer.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void riderListLoadsItsNextPageAtTheBottomOnce() {
        loginAsRider1();
        // The 45 added open riders in area 11, each with a slightly different latitude, fill more
        // than two pages of 20. The two scroll events must load only the second page, for 40 rows.
        for (int i = 0; i < 45; i++) {
            Data.Rider rider = new Data.Rider();
            rider.id = String.valueOf(100 + i);
            rider.phone = "139000002" + (10 + i);
            rider.areaId = "11";
            rider.isOpen = "1";
            rider.lat = 30.3 + i / 1000.0;
            StubServer.data().riders.add(rider);
        }
        DeliveryPeopleActivity people = Robolectric.buildActivity(DeliveryPeopleActivity.class).setup().get();
        RecyclerView list = people.findViewById(R.id.people_rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        scrollTwiceAtTheBottom(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 40);
        // settle lets any further request finish before the count is checked again.
        settle();
        assertEquals(40, list.getAdapter().getItemCount());
    }
}

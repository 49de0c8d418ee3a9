/*
 * Checks the order history opened from the main screen. It is a list of date rows, each holding a
 * nested list of that day's orders, starting with today. A day picked in the date picker replaces
 * the rows, and an order opens a detail screen with shop, addresses, times and goods, whose phone
 * dialog dials the chosen customer number. Paging adds orders to the date row they continue
 * instead of starting a new row, and shared checks cover refusals and late answers.
 */
package com.pelrara.send.me.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;
import com.pelrara.send.me.order.activity.OrderDetail2Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Data;
import stubserver.StubServer;

public class MeOrderLvActivityTest extends MeTestSupport {

    /**
     * A date-only format, which is also the prefix of each time the detail screen shows.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    private static RecyclerView openHistory() {
        return openFromMain(R.id.main_tv_order, MeOrderLvActivity.class, R.id.me_order_lv_rv_list)
                .findViewById(R.id.me_order_lv_rv_list);
    }

    /** The orders of the first date row. */
    private static RecyclerView orders(RecyclerView dates) {
        return row(dates, 0).findViewById(R.id.item_order_rv);
    }

    @Test
    public void showsTodayPicksAnotherDayAndOpensAnOrderToCallItsCustomer() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Yesterday's date string is compared with the date row and prefixes the expected detail
        // times.
        String day = DAY.format(yesterday.getTime());
        Data.Order order = StubServer.order("1010");
        // The customer has two numbers in one comma-separated field.
        order.userPhone = "13900000110,13900000120";
        // A count of 2 goes with the ¥ 60.00 line price checked on the detail screen.
        order.goods.get(0).count = "2";

        RecyclerView dates = openHistory();
        assertEquals(DAY.format(Calendar.getInstance().getTime()), text(row(dates, 0), R.id.item_order_tv_time));
        // Today holds two of rider 1's orders in the stub.
        assertEquals(2, orders(dates).getAdapter().getItemCount());

        // The picker button sits outside the list, so it is found from the root view.
        click(dates.getRootView().findViewById(R.id.me_order_lv_im_shang_ban));
        pickDay(yesterday);
        // The outer row, its date and the inner row are each laid out only after the answer, so
        // all three are waited for.
        waitUntil(() -> dates.findViewHolderForAdapterPosition(0) != null && day.equals(text(row(dates, 0), R.id.item_order_tv_time))
                && orders(dates).findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, orders(dates).getAdapter().getItemCount());
        View shop = row(orders(dates), 0);
        assertEquals("鲜果时光", text(shop, R.id.item_home_shop_name));

        click(shop.findViewById(R.id.item_home_order_all));
        OrderDetail2Activity detail = openNext(OrderDetail2Activity.class);
        assertEquals("美团#40", text(detail, R.id.item_home_order_tv_price));
        assertEquals("NO1010", text(detail, R.id.address_et_name));
        assertEquals("学院路66号", text(detail, R.id.item_home_order_shop_address));
        assertEquals("黄龙路5号", text(detail, R.id.item_home_order_user_address));
        assertEquals("¥ 6.00", text(detail, R.id.submit_tv_box_price));
        assertEquals(day + " 18:41:00", text(detail, R.id.jie_time_1));
        assertEquals(day + " 18:55:00", text(detail, R.id.dao_time_1));
        assertEquals(day + " 19:05:00", text(detail, R.id.qu_time_1));
        assertEquals(day + " 19:30:00", text(detail, R.id.song_time_1));
        View goods = row(detail.findViewById(R.id.order_detail_rv), 0);
        assertEquals("果切拼盘(大份)", text(goods, R.id.item_order_detail_name));
        assertEquals("¥ 60.00", text(goods, R.id.item_order_detail_price));

        // the first of the customer's phones shows; the list dialog calls the one picked
        assertEquals("13900000110", text(detail, R.id.item_home_order_user_tv_phone));
        click(detail.findViewById(R.id.item_home_order_user_lin_phone));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000120", call.getDataString());
    }

    /** Adds orders the rider delivered today. */
    private static void deliveredToday(int count) {
        // Each added order carries just a rider, a state of 10 and an end time of seven o'clock
        // today.
        for (int i = 0; i < count; i++) {
            Data.Order order = new Data.Order();
            order.deliveryId = "1";
            order.orderState = "10";
            order.endTime = DAY.format(Calendar.getInstance().getTime()) + " 07:00:00";
            StubServer.data().orders.add(order);
        }
    }

    @Test
    public void aFullPageLoadsTheNextAndJoinsTheDateItContinues() {
        // With the two stub orders of today this makes 40, which is two full pages.
        deliveredToday(38);
        RecyclerView dates = openHistory();
        // the first page (20 orders of today) shows whole, which loads the next one; moving meanwhile asks for none
        scrollTwiceBeforeThePageComes(dates, () -> orders(dates).getAdapter().getItemCount(), 40);
        // the third page, empty so far, is asked for again and none is skipped
        deliveredToday(5);
        // Five more make 45, loaded as pages of 20, 20 and 5.
        dates.scrollBy(0, 10000);
        waitUntil(() -> orders(dates).getAdapter().getItemCount() == 45);
        // All the pages fall on today, so they join the one date row.
        assertEquals(1, dates.getAdapter().getItemCount());
        assertNoMorePage(dates);
        leaveAndComeBack((Activity) dates.getContext());
        // Coming back reloads only the first page of today.
        waitUntil(() -> orders(dates).getAdapter().getItemCount() == 20);
    }

    @Test
    public void aRefusedListShowsWhyAndALateAnswerIsDropped() {
        loginAsRider1();
        closeBeforeTheAnswer(MeOrderLvActivity.class, null);
        assertARefusedListShowsWhy(MeOrderLvActivity.class, R.id.me_order_lv_refresh);
    }
}

/*
 * Exercises the wallet's bill list, opened from the main screen. It covers today's count, total
 * and rows, a reload for a day picked in the date picker, paging in steps of twenty, dropping a
 * late answer after closing, and showing a refusal. Test data lives in the stub server's bill
 * list, which a test may extend before opening the screen.
 */
package com.pelrara.send.me.bill;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;

import java.util.Calendar;

import org.junit.Test;

import stubserver.Data;
import stubserver.StubServer;

public class MeBillActivityTest extends MeTestSupport {

    @Test
    public void theWalletShowsTheDaysBillsAndPicksAnotherDay() {
        MeBillActivity bills = openFromMain(R.id.main_tv_wallet, MeBillActivity.class, R.id.me_shopDetail_rv_list);
        RecyclerView list = bills.findViewById(R.id.me_shopDetail_rv_list);
        assertEquals("今日共2单", text(bills, R.id.me_bill_tv_count));
        assertEquals("+10.50", text(bills, R.id.me_bill_tv_money));
        assertEquals("NO1008", text(row(list, 0), R.id.item_order_detail_name));
        // The row shows the bill's creation time exactly as the stub stores it, with no
        // reformatting.
        assertEquals(StubServer.data().bills.get(2).created, text(row(list, 0), R.id.item_order_detail_num));
        assertEquals("5.00", text(row(list, 0), R.id.item_order_detail_price));
        assertEquals("NO1009", text(row(list, 1), R.id.item_order_detail_name));

        click(bills.findViewById(R.id.me_bill_tv_time));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        pickDay(yesterday);
        // The picked day is loaded asynchronously, so the test waits for yesterday's single bill
        // before reading the labels.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The count label keeps its "today" wording even for a picked day.
        assertEquals("今日共1单", text(bills, R.id.me_bill_tv_count));
        assertEquals("+6.00", text(bills, R.id.me_bill_tv_money));
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("NO1010", text(row(list, 0), R.id.item_order_detail_name));
    }

    @Test
    public void aFullPageLoadsTheNextAtTheBottomAndAShortOneStops() {
        for (int i = 0; i < 40; i++) {
            Data.Bill bill = new Data.Bill();
            bill.deliveryId = "1";
            // The first eleven characters are the date and its trailing space, so each added bill
            // falls on the first stub bill's day at seven o'clock.
            bill.created = StubServer.data().bills.get(0).created.substring(0, 11) + "07:00:00";
            StubServer.data().bills.add(bill);
        }
        MeBillActivity bills = openFromMain(R.id.main_tv_wallet, MeBillActivity.class, R.id.me_shopDetail_rv_list);
        RecyclerView list = bills.findViewById(R.id.me_shopDetail_rv_list);
        // Forty added plus the two stub bills of that day make 42, and the first page holds twenty
        // of them.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("今日共42单", text(bills, R.id.me_bill_tv_count));
        // The second page brings the count to 40. Scrolling again reaches a third page of two, 42
        // in all, after which no further page is asked for.
        scrollTwiceBeforeThePageComes(list, list.getAdapter()::getItemCount, 40);
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() == 42);
        assertNoMorePage(list);
        // Coming back reloads from the first page, so the list drops back to twenty rows.
        leaveAndComeBack(bills);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aRefusedListShowsWhyAndALateAnswerIsDropped() {
        loginAsRider1();
        closeBeforeTheAnswer(MeBillActivity.class, null);
        // Runs the shared refusal check, given the screen's swipe-refresh layout id.
        assertARefusedListShowsWhy(MeBillActivity.class, R.id.me_shopDetail_refresh);
    }
}

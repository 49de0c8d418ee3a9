/*
 * Checks the monthly ranking of the rider's area, opened from the main screen. By default it shows
 * the current month, with riders ordered by finished orders, and a year-month picker reloads
 * another month. The second test fills the area with extra riders to check the medal icons of the
 * first three places, plain numbers after them, and paging in steps of twenty.
 */
package com.pelrara.send.me.ranking;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

import stubserver.Data;
import stubserver.StubServer;

public class MeRankingActivityTest extends MeTestSupport {

    private static MeRankingActivity openRanking() {
        return openFromMain(R.id.main_tv_ranking, MeRankingActivity.class, R.id.me_ranking_rv_list);
    }

    @Test
    public void showsThisMonthsRankingOfTheAreaAndPicksAnotherMonth() {
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -2);
        // Moving order 1010 two months back leaves rider 1 with two orders this month and gives
        // that earlier month one order.
        StubServer.order("1010").endTime = new SimpleDateFormat("yyyy-MM").format(before.getTime()) + "-15 19:30:00";

        MeRankingActivity ranking = openRanking();
        RecyclerView list = ranking.findViewById(R.id.me_ranking_rv_list);
        // Calendar months start at zero, so one is added for the label.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月", text(ranking, R.id.me_ranking_tv_mouth));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("张三", text(row(list, 0), R.id.item_ranking_tv_name));
        assertEquals("2单", text(row(list, 0), R.id.item_ranking_tv_order_num));
        assertEquals("李四", text(row(list, 1), R.id.item_ranking_tv_name));

        click(ranking.findViewById(R.id.me_ranking_tv_mouth));
        // The picker fragment's view holds the wheels at child 1 and the confirm button at child
        // 2.
        ViewGroup picker = (ViewGroup) ranking.getSupportFragmentManager().findFragmentByTag("YEAR_MONTH").getView();
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(before.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(1)).setValue(before.get(Calendar.MONTH) + 1);
        click(picker.getChildAt(2));
        // Waits for both the single row and its view holder, since the reload arrives
        // asynchronously.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals((before.get(Calendar.MONTH) + 1) + "月", text(ranking, R.id.me_ranking_tv_mouth));
        assertEquals("1单", text(row(list, 0), R.id.item_ranking_tv_order_num));
    }

    @Test
    public void medalsForTheFirstThreeNumbersAfterAndPagesOfTwenty() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // Forty-one riders of area 11, each with one order finished today, plus the two stub
        // riders make 43 rows: pages of 20, 20 and 3.
        for (int i = 0; i < 41; i++) {
            Data.Rider rider = new Data.Rider();
            rider.id = String.valueOf(100 + i);
            rider.areaId = "11";
            StubServer.data().riders.add(rider);
            Data.Order order = new Data.Order();
            order.deliveryId = rider.id;
            order.orderState = "10";
            order.endTime = today + " 07:00:00";
            StubServer.data().orders.add(order);
        }
        RecyclerView list = openRanking().findViewById(R.id.me_ranking_rv_list);
        assertEquals(20, list.getAdapter().getItemCount());
        // Index 2 is third place and still gets a medal; index 3 is fourth place and is shown as a
        // number.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.item_ranking_iv_num).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.item_ranking_tv_num).getVisibility());
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.item_ranking_iv_num).getVisibility());
        assertEquals("4", text(row(list, 3), R.id.item_ranking_tv_num));

        scrollTwiceBeforeThePageComes(list, list.getAdapter()::getItemCount, 40);
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() == 43);
        assertNoMorePage(list);
    }
}

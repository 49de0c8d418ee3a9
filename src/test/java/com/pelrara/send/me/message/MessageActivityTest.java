/*
 * Checks the message list opened from the main screen. It shows only rider 1's messages, newest
 * first, and a row opens a detail page that loads the message's web page. Other tests cover paging
 * in steps of twenty, cancelling requests when a screen closes early, and a toast when the server
 * refuses the detail link.
 */
package com.pelrara.send.me.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Data;
import stubserver.StubServer;

public class MessageActivityTest extends MeTestSupport {

    /**
     * Opens the list through the main screen's message icon and returns its recycler view.
     */
    private static RecyclerView openList() {
        return openFromMain(R.id.main_iv_message, MessageActivity.class, R.id.me_message_rv_list)
                .findViewById(R.id.me_message_rv_list);
    }

    @Test
    public void listsTheRidersMessagesAndOpensTheDetailPage() {
        RecyclerView list = openList();
        // message 3 is for rider 2 only; the newest comes first
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("本周冲单奖励", text(row(list, 0), R.id.item_message_tv_title));
        assertEquals("本周完成100单可得额外奖励。", text(row(list, 0), R.id.item_message_tv_summary));
        // The top row is the stub's second message, shown with its raw creation time.
        assertEquals(StubServer.data().messages.get(1).createTime, text(row(list, 0), R.id.item_message_tv_created));

        click(row(list, 0).findViewById(R.id.item_message_tv_detail));
        WebView page = openNext(MessageDetailActivity.class).findViewById(R.id.message_detail_webview);
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The detail page loads a URL carrying the clicked message's id.
        assertEquals("http://app.example:80/page/message?id=2", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFullPageLoadsTheNextAtTheBottomAndAShortOneStops() {
        for (int i = 0; i < 40; i++) {
            Data.Message message = new Data.Message();
            message.createTime = "2000-01-01 00:00:00";
            StubServer.data().messages.add(message);
        }
        RecyclerView list = openList();
        // Forty added plus the rider's two make 42, loaded as pages of 20, 20 and 2.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollTwiceBeforeThePageComes(list, list.getAdapter()::getItemCount, 40);
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() == 42);
        assertNoMorePage(list);
        // The list's context is its activity, and coming back must reload only the first page.
        leaveAndComeBack((Activity) list.getContext());
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void leavingBeforeTheAnswerCancelsTheRequest() {
        click(openMain().findViewById(R.id.main_iv_message));
        // The first close uses the intent the main screen started; the detail page is then built
        // without one.
        closeBeforeTheAnswer(MessageActivity.class, waitForStarted());
        closeBeforeTheAnswer(MessageDetailActivity.class, null);
    }

    @Test
    public void aDetailPageTheServerRefusesShowsWhy() {
        // Dropping link 5 makes the server refuse the page the detail screen asks for.
        StubServer.data().links.remove(StubServer.data().link("5"));
        Robolectric.buildActivity(MessageDetailActivity.class).setup();
        assertEquals("链接不存在", waitForToast());
    }
}

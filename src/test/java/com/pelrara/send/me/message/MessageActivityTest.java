package com.pelrara.send.me.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Data;
import stubserver.StubServer;

public class MessageActivityTest extends MeTestSupport {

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
        assertEquals(StubServer.data().messages.get(1).createTime, text(row(list, 0), R.id.item_message_tv_created));

        click(row(list, 0).findViewById(R.id.item_message_tv_detail));
        WebView page = openNext(MessageDetailActivity.class).findViewById(R.id.message_detail_webview);
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("http://app.example:80/page/message?id=2", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFullPageLoadsTheNextAtTheBottomAndAShortOneStops() {
        for (int i = 0; i < 20; i++) {
            Data.Message message = new Data.Message();
            message.createTime = "2000-01-01 00:00:00";
            StubServer.data().messages.add(message);
        }
        RecyclerView list = openList();
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        assertNoMorePage(list);
    }

    @Test
    public void leavingBeforeTheAnswerCancelsTheRequest() throws InterruptedException {
        click(openMain().findViewById(R.id.main_iv_message));
        Intent intent = waitForStarted();
        // no idle between the request in onStart and the destroy: the answer is not handled yet
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class, intent)
                .create().start().resume();
        screen.pause().stop().destroy();
        // Rx hands a crash on the main thread to its uncaught-exception handler
        Throwable[] crash = {null};
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }
}

/*
 * Tests the feedback screen reached from settings. Typed text is sent, the stub server stores it
 * under rider id 1, and the screen closes. Empty text is refused with a toast and nothing is
 * stored.
 */
package com.pelrara.send.setUp.feedBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelrara.send.AppTestSupport;
import com.pelrara.send.R;
import com.pelrara.send.setUp.SetUpActivity;
import com.pelrara.send.setUp.SetUpActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

public class FeedbackActivityTest extends AppTestSupport {

    /** The feedback screen as the settings screen opens it. */
    private static FeedbackActivity openFeedback() {
        SetUpActivity setUp = SetUpActivityTest.openSettings();
        click(setUp.findViewById(R.id.setup_tv_feedback));
        return openNext(FeedbackActivity.class);
    }

    @Test
    public void feedbackIsSentWithTheRidersIdAndTheScreenCloses() {
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.et_price_one_content)).setText("取餐点地址不准");
        click(feedback.findViewById(R.id.setup_feedback_tv_submit));
        assertEquals("反馈成功", waitForToast());
        assertTrue(feedback.isFinishing());
        // get(0) relies on the stub server's feedback list holding nothing from before this test.
        Data.Feedback stored = StubServer.data().feedbacks.get(0);
        assertEquals("1", stored.deliveryClerkId);
        assertEquals("取餐点地址不准", stored.content);
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity feedback = openFeedback();
        click(feedback.findViewById(R.id.setup_feedback_tv_submit));
        // The toast is read without waiting, so the refusal must be shown on the click itself,
        // before any request.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(StubServer.data().feedbacks.isEmpty());
    }
}

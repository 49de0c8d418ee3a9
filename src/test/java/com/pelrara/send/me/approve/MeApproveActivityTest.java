/*
 * Checks the identity verification screen against the stub server. It must load rider 1's stored
 * name, ID number and hand-held photo. After the fields are edited and three pictures picked,
 * submitting must close it, toast success and leave the new text, the uploaded bytes and a
 * certificate flag on that rider.
 */
package com.pelrara.send.me.approve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;

import org.junit.Test;

import stubserver.Data;
import stubserver.StubServer;

public class MeApproveActivityTest extends MeTestSupport {

    @Test
    public void showsWhatTheServerHoldsAndSubmitsThreePickedPhotos() throws Exception {
        // The stub rider record is the one the server reads and writes, so these values are what
        // the screen should load, and the same object is read again after submitting.
        Data.Rider rider = StubServer.rider("1");
        rider.realName = "张三";
        rider.identityCardNum = "330106199001011234";
        rider.handheldPhotos = "hand.png";
        click(openMeInfo().findViewById(R.id.info_rv_state));
        MeApproveActivity approve = openNext(MeApproveActivity.class);
        waitUntil(() -> text(approve, R.id.approve_et_name).equals("张三"));
        assertEquals("330106199001011234", text(approve, R.id.approve_et_number));
        assertEquals("hand.png", approve.getImagePath1());

        ((TextView) approve.findViewById(R.id.approve_et_name)).setText("张小三");
        ((TextView) approve.findViewById(R.id.approve_et_number)).setText("330106199001015678");
        click(approve.findViewById(R.id.approve_iv_btn5));
        // Each pick returns the picture's bytes, which are later compared with what the server
        // stored.
        byte[] hand = pickPicture(approve, 5);
        click(approve.findViewById(R.id.approve_iv_btn6));
        byte[] front = pickPicture(approve, 6);
        click(approve.findViewById(R.id.approve_iv_btn7));
        byte[] back = pickPicture(approve, 7);
        click(approve.findViewById(R.id.approve_btn));
        waitUntil(approve::isFinishing);
        assertEquals("提交认证成功", waitForToast());
        assertEquals("张小三", rider.realName);
        assertEquals("330106199001015678", rider.identityCardNum);
        // Files are looked up by the name the server now records on the rider, so each check
        // passes only if that upload reached the rider's field.
        assertArrayEquals(hand, StubServer.data().files.get(rider.handheldPhotos));
        assertArrayEquals(front, StubServer.data().files.get(rider.fontCard));
        assertArrayEquals(back, StubServer.data().files.get(rider.reverseCrad));
        assertEquals("1", rider.isCertificate);
    }
}

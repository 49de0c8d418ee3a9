/*
 * Checks the profile screen. It must show rider 1's name, phone and order counts from the stub
 * server, save a picked avatar as the rider's head picture, and survive being closed before the
 * profile answer arrives.
 */
package com.pelrara.send.me.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.pelrara.send.R;
import com.pelrara.send.me.MeTestSupport;

import org.junit.Test;

import stubserver.StubServer;

public class MeInfoActivityTest extends MeTestSupport {

    @Test
    public void showsProfileAndSavesPickedAvatar() throws Exception {
        MeInfoActivity info = openMeInfo();
        waitUntil(() -> text(info, R.id.info_tv_name).equals("张三"));
        assertEquals("13800000001", text(info, R.id.info_tv_tel));
        // Both counts come from the stub's orders: two for the day and three in all.
        assertEquals("2", text(info, R.id.me_tv_day));
        assertEquals("3", text(info, R.id.me_tv_all));

        click(info.findViewById(R.id.info_roundedImageView));
        byte[] picked = pickPicture(info, 8);
        assertEquals("修改成功", waitForToast());
        // The upload is found by the name now stored as the rider's head picture.
        assertArrayEquals(picked, StubServer.data().files.get(StubServer.rider("1").headPic));
    }

    @Test
    public void closingBeforeTheProfileComesDoesNotFail() {
        click(openMain().findViewById(R.id.home_lin_my));
        // The screen is opened from the main tab, and the started intent is handed on so the
        // screen can be built and closed early.
        closeBeforeTheAnswer(MeInfoActivity.class, waitForStarted());
    }
}

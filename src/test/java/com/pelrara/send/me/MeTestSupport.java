package com.pelrara.send.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelrara.send.AppTestSupport;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.me.info.MeInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** What the profile tests share: the profile screen opened from the side menu, the picker, a new login. */
public abstract class MeTestSupport extends AppTestSupport {

    protected static MeInfoActivity openMeInfo() {
        click(openMain().findViewById(R.id.home_lin_my));
        return openNext(MeInfoActivity.class);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Writes a picture of the given size, picks it in the picker the screen opened and hands the result back. */
    protected static byte[] pickPicture(Activity screen, int size) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "picture" + size + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(file.getName())) {
                shadowOf(list).performItemClick(i);
            }
        }
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return Files.readAllBytes(file.toPath());
    }

    /** Logs in on the login screen the app opened, which then opens the main screen. */
    protected static void logInAgain(String phone, String password) {
        LoginActivity login = openNext(LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_password)).setText(password);
        click(login.findViewById(R.id.login_btn_login));
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }
}

/*
 * Opens route planning from the detail screen of order 1001 and checks the GPSNavData it carries.
 * On the route screen, the start button shows the computed distance. Switching to ride or walk
 * mode must write the same text back after the label is cleared, and tapping start shows 导航中.
 */
package com.pelrara.send.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixvatro.android.common.BaseActivity;
import com.pelrara.send.AppTestSupport;
import com.pelrara.send.R;
import com.pelrara.send.home.detail.OrderDetailActivity;
import com.pelrara.send.home.detail.OrderDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GPSNavRouteCalculateActivityTest extends AppTestSupport {

    @Test
    public void routeToTheShopByCarRideOrWalkThenNavigation() {
        loginAsRider1();
        OrderDetailActivity detail = OrderDetailActivityTest.open("1001", "");
        click(detail.findViewById(R.id.view_onClick));
        Intent intent = waitForStarted();
        assertEquals(GPSNavRouteCalculateActivity.class.getName(), intent.getComponent().getClassName());
        // a second tap right after opens nothing
        click(detail.findViewById(R.id.view_onClick));
        // Null means the quick second tap started no further activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        GPSNavData data = (GPSNavData) intent.getSerializableExtra(BaseActivity.DATA);
        assertEquals(30.2741, data.startLat, 0);
        assertEquals(30.279, data.endLat, 0);
        assertEquals(120.16, data.endLng, 0);

        GPSNavRouteCalculateActivity nav = Robolectric.buildActivity(GPSNavRouteCalculateActivity.class, intent).setup().get();
        TextView start = nav.findViewById(R.id.tv_gps_nav);
        // Waits until the route is computed; the label then shows a distance under 1 km with two
        // decimals.
        waitUntil(() -> start.getText().toString().matches("开始导航（0\\.\\d\\dkm）"));
        String shown = start.getText().toString();
        for (int mode : new int[]{R.id.rb_cal_ride, R.id.rb_cal_walk}) {
            // Clearing the label before each switch shows that the switch itself rewrites it, to
            // the same distance as the car route.
            start.setText("");
            click(nav.findViewById(mode));
            assertEquals(shown, start.getText().toString());
        }
        click(start);
        assertEquals("导航中", start.getText().toString());
    }
}

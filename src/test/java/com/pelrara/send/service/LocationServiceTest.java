/*
 * Checks the location service the main screen starts. A simulated GPS fix must reach the stub
 * server as rider 1's position together with a delivery state of 1, be cached on disk and be
 * posted as a sticky location event. The second test checks that the service's keep-alive alarm is
 * armed again after each firing.
 */
package com.pelrara.send.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.ixvatro.android.common.BaseEventData;
import com.pelrara.send.AppTestSupport;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.Flag;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.StubServer;

public class LocationServiceTest extends AppTestSupport {

    @Test
    public void devicePositionIsCachedPostedAndUploadedWithTheState() {
        openMain();
        // Robolectric only records started services, so the test takes the recorded intent and
        // runs the service itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1, as for a first start.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(30.29);
        position.setLongitude(120.17);
        position.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is delivered to the listeners the service registered with the location manager.
        shadowOf(manager).simulateLocation(position);
        // The upload is asynchronous, so the test waits until the rider's latitude changes.
        waitUntil(() -> StubServer.rider("1").lat == 30.29);
        assertEquals(120.17, StubServer.rider("1").lng, 0);
        assertEquals("1", StubServer.rider("1").deliveryState);
        // The disk cache keeps the coordinates as text.
        assertEquals("30.29", AppDiskCache.getLocation().uLat);
        assertEquals("120.17", AppDiskCache.getLocation().uLng);
        // The event is sticky, so a screen created later still gets the last location.
        assertEquals(Flag.Event.LOCATION, EventBus.getDefault().getStickyEvent(BaseEventData.class).key);
    }

    @Test
    public void keepAliveAlarmIsArmedAgainEachTimeItFires() throws PendingIntent.CanceledException {
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 2; i++) {
            // Taking an alarm removes it from the shadow, so the second round finds one only if
            // firing the first armed a new one.
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
            assertNotNull(alarm);
            // Sending the pending intent runs what the alarm would, and idling lets it finish.
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

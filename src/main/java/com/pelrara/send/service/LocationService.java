/*
 * Runs as a foreground service that receives location fixes through a listener passed to
 * AmapLocationUils. For each fix it caches the coordinates, posts a sticky LOCATION event, and
 * uploads them with the cached login's delivery id, city id and state. onCreate registers the
 * alarm receiver and posts the foreground notification. Each onStartCommand then starts location
 * and arms a wake-up alarm 30 seconds ahead. On KitKat and later the receiver re-arms that
 * one-shot alarm each time it fires, which keeps the chain going; older versions use a repeating
 * alarm instead. onDestroy removes the notification, the receiver and the location client.
 */
package com.pelrara.send.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.MainActivity;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.Flag;
import com.pelrara.send.common.LocationData;
import com.pelrara.send.login.entity.LoginData;
import com.pelrara.send.utils.AmapLocationUils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 配送员定位服务
 */
public class LocationService extends Service {
    private static final String TAG = LocationService.class.getSimpleName();
    private static final int NOTIFY_ID = 10000;
    private static final String ALARM_EVENT = "alarm_event";
    /**
     * 30 000 ms, which is the delay before each alarm and, before KitKat, the repeat period as
     * well.
     */
    private static final long TIME_INTERVAL = 30 * 1000;
    /**
     * One instance is reused for every fix: its uLat and uLng are overwritten and it is handed to
     * AppDiskCache on each update.
     */
    private LocationData mLocationData = new LocationData();
    private double lat, lon;
    private AlarmManager mAlarmManager;
    private PendingIntent mPendingIntent;
    private boolean isFrist = true;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Fetched before anything else, because both myLife and mAlarmReceiver call methods on
        // mAlarmManager without checking it.
        mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // mAlarmReceiver is assigned by its field initializer, which runs before onCreate, so it
        // is non-null here. The filter action matches the broadcast PendingIntent built in myLife.
        registerReceiver(mAlarmReceiver, new IntentFilter(ALARM_EVENT));
/** 设置后台运行动机 并显示通知栏 start */
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 10000, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notify = new NotificationCompat.Builder(this);
        notify.setContentTitle("吃喝玩了");
        notify.setContentText("定位服务运行中...");
        notify.setSmallIcon(R.mipmap.logo);
        notify.setContentIntent(pendingIntent);
        // Marks the service foreground with this notification under NOTIFY_ID; onDestroy cancels
        // the same id.
        startForeground(NOTIFY_ID, notify.build());
/** 设置后台运行动机 并显示通知栏 end */
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so a repeated start calls initLocation again and re-arms
        // the alarm. START_STICKY asks the system to recreate the service after it is killed.
        location();
        myLife();
        return START_STICKY;
    }

    private void location() {
        AmapLocationUils.initLocation(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    Log.d(TAG, "精    度    : " + amapLocation.getAccuracy() + "米     \u00a0lat\u00a0:\u00a0" +
                            amapLocation.getLatitude() +
                            "\u00a0lng\u00a0:\u00a0" + amapLocation.getLongitude() +
                            "Country\u00a0:\u00a0" + amapLocation.getCountry() +
                            "\u00a0province\u00a0:\u00a0" + amapLocation.getProvince() +
                            "\u00a0City\u00a0:\u00a0" + amapLocation.getCity() +
                            "\u00a0District\u00a0:\u00a0" + amapLocation.getDistrict());
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    // Cached before the zero checks below, so a fix reported as 0,0 still
                    // overwrites the cached location.
                    mLocationData.uLat = String.valueOf(lat);
                    mLocationData.uLng = String.valueOf(lon);
                    AppDiskCache.setLocation(mLocationData);//缓存定位信息
                    // A zero latitude is treated as no fix and the event is skipped. postSticky
                    // keeps the last event so subscribers that register later still receive it.
                    if (amapLocation.getLatitude() != 0) {
                        EventBus.getDefault().postSticky(new BaseEventData<>(Flag.Event.LOCATION));
                    }
                    // uploadLatLng drops zero fixes too, because String.valueOf(0.0) is "0.0".
                    uploadLatLng(String.valueOf(amapLocation.getLatitude()), String.valueOf(amapLocation.getLongitude()));
                } else {
                    Log.d(TAG, "location\u00a0Error,\u00a0no\u00a0location");
                }

            }
        });
    }

    //上传定位
    private void uploadLatLng(final String lat, final String lng) {
        LoginData loginData = AppDiskCache.getLogin();
        // Uploads only when a login is cached and neither coordinate is "0.0". For example, lat
        // "0.0" with lng "116.4" is dropped. Both listeners are empty, so the result and any error
        // are ignored.
        if (loginData != null && !lat.equals("0.0") && !lng.equals("0.0")) {
            Map<String, String> map = new HashMap<>();
            map.put("deliveryId", loginData.id);
            map.put("cityId", loginData.cityId);
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("deliveryState", loginData.isOpen);
            Log.d(TAG, "deliveryId>>" + loginData.id + "   状态   ： " + loginData.isOpen);
            APIWrapper.getInstance().uploadLatLng(map)
                    .compose(HttpSubscriber.<Boolean>applySchedulers())
                    .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                        @Override
                        public void success(Boolean aBoolean) {

                        }
                    }, new HttpErrorListener() {
                        @Override
                        public void error(Throwable t) {
                        }
                    }));
        }
    }


    @Override
    public void onDestroy() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Removes the notification that onCreate posted under the same id.
            manager.cancel(NOTIFY_ID);
        }
        if (mAlarmReceiver != null) {
            unregisterReceiver(mAlarmReceiver);
        }
        // Releases the location client that initLocation set up.
        AmapLocationUils.destroyLocation();
        super.onDestroy();
    }

    /*自身保活机制*/
    private void myLife() {
        Intent intent2 = new Intent(ALARM_EVENT);
        // Request code 10010 with flags 0 returns the same PendingIntent on each call, so arming
        // it again replaces the pending alarm instead of adding another.
        mPendingIntent = PendingIntent.getBroadcast(this, 10010, intent2, 0);
        // On M and later, setExactAndAllowWhileIdle still fires in Doze. On KitKat through L,
        // setExact keeps the time exact. Both are one-shot, so mAlarmReceiver re-arms them. Before
        // KitKat, setRepeating repeats on its own. ELAPSED_REALTIME_WAKEUP counts from boot and
        // wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mAlarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + TIME_INTERVAL,
                    mPendingIntent
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAlarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + TIME_INTERVAL,
                    mPendingIntent
            );
        } else {
            mAlarmManager.setRepeating(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + TIME_INTERVAL,
                    TIME_INTERVAL,
                    mPendingIntent
            );
        }
    }

    /**
     * Only re-arms the next one-shot alarm 30 s later, using the PendingIntent stored by myLife.
     * It has no pre-KitKat branch because setRepeating already repeats there.
     */
    private BroadcastReceiver mAlarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAlarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + TIME_INTERVAL,
                        mPendingIntent
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mAlarmManager.setExact(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + TIME_INTERVAL,
                        mPendingIntent
                );
            }
        }
    };


}

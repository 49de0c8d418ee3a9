// Stand-in for JPush's AlarmReceiver (the JPush push service can't be had here); own code.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The push service's wake-up receiver. It keeps the connection to the push server alive; with no
 * push server here, a wake-up has nothing to do.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

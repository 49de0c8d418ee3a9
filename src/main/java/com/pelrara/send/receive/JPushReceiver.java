/*
 * Handles JPush broadcasts by their action. Custom messages post a REFRESH event when they carry
 * extras, and a message of type "exit" shuts the app down through the app manager and opens the
 * login screen. Received notifications play a sound chosen by pushType. Opened notifications start
 * a screen chosen by pushType. Both notification paths expect the extras to be JSON with a "data"
 * field that itself holds JSON containing "pushType".
 */
package com.pelrara.send.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixvatro.android.common.BCAppManager;
import com.ixvatro.android.common.BaseActivity;
import com.ixvatro.android.common.BaseEventData;
import com.pelrara.send.R;
import com.pelrara.send.common.Flag;
import com.pelrara.send.home.detail.OrderDetailActivity;
import com.pelrara.send.home.fragment.entity.ReturnStateData;
import com.pelrara.send.login.LoginActivity;
import com.pelrara.send.me.message.MessageDetailActivity;
import com.pelrara.send.utils.PlaySoundPool;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Intents without extras are ignored for every action.
        if (bundle != null) {
            if (JPushInterface.ACTION_REGISTRATION_ID
                    .equals(intent.getAction())) {
                bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED
                    .equals(intent.getAction())) {
                Log.d(TAG, "透传消息: title" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                Log.d(TAG, "透传消息: concent" + bundle.getString(JPushInterface.EXTRA_EXTRA));
                String bundleData = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // The refresh event is posted for any non-empty extra, before and regardless of
                // whether it parses.
                if (!TextUtils.isEmpty(bundleData)) {
                    EventBus.getDefault().post(new BaseEventData(Flag.Event.REFRESH));
                }
                try {
                    JSONObject json = new JSONObject(bundleData);
                    // Extras with no "type" key throw JSONException here and are only logged, so
                    // they trigger just the refresh above.
                    if (json.getString("type").equals("exit")) {
                        BCAppManager.getAppManager().AppExit(context);
                        Intent intent1 = new Intent(context, LoginActivity.class);
                        // NEW_TASK is needed because a receiver's context is not an Activity.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED
                    .equals(intent.getAction())) {
                int notifactionId = bundle
                        .getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d(TAG, "接收到推送下来的通知的ID: " + notifactionId);
                Log.d(TAG, "接收消息推送: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
                // The notification id is only logged; the sound depends on the extras alone.
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED
                    .equals(intent.getAction())) {
                Log.d(TAG, "用户点击打开了通知");

                // The "data" field is read as a string and parsed again. getString also turns a
                // nested object into its text, so the field may arrive either as an object or as
                // an encoded string.
                String msgContent = bundle.getString(JPushInterface.EXTRA_EXTRA);
                try {
                    JSONObject msg = new JSONObject(msgContent);
                    Log.d("推送值", msg.toString());
                    JSONObject dataJson = new JSONObject(msg.getString("data"));
                    String type = dataJson.getString("pushType");
                    Log.d(TAG, "processCustomMessage: " + type);
                    // Any missing field in the extras ends in the catch below, and nothing is
                    // started.
                    Intent targetIntent = getIntent(context, type, dataJson);
                    // unknown push types have no target screen
                    if (targetIntent != null) {
                        context.startActivity(targetIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void processCustomMessage(Context context, Bundle bundle) {
        // A new PlaySoundPool is made for each notification.
        PlaySoundPool playSoundPool = new PlaySoundPool(context);
        String msgContent = bundle.getString(JPushInterface.EXTRA_EXTRA);

        try {
            JSONObject msg = new JSONObject(msgContent);
            Log.d("推送值", msg.toString());
            JSONObject dataJson = new JSONObject(msg.getString("data"));
            String type = dataJson.getString("pushType");
            Log.d(TAG, "processCustomMessage: " + type);
            // Only the four order-related types play a sound. "message" and any other type are
            // silent.
            if (type.equals("newOrder")) {
                playSoundPool.play(R.raw.news);
            } else if (type.equals("reminder")) {
                playSoundPool.play(R.raw.reminder);
            } else if (type.equals("returnOrder") || type.equals("order")) {
                playSoundPool.play(R.raw.tmp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the screen intent for a pushType. It returns null for types it does not handle, and
     * also when a required field such as msgid or orderId is missing, since every exception is
     * caught.
     */
    private Intent getIntent(Context context, String type, JSONObject dataJson) {
        Intent resultIntent = null;
        try {
            if (type.equals("message")) {
                resultIntent = new Intent(context, MessageDetailActivity.class);
                // The message screen receives the raw msgid string as its DATA extra.
                resultIntent.putExtra(BaseActivity.DATA, dataJson.getString("msgid"));
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (type.equals("order") || type.equals("newOrder") || type.equals("returnOrder")) {
                ReturnStateData returnStateData = new ReturnStateData();
                // Every order type opens the detail screen with the fixed type "2"; only
                // "reminder" takes its type from the push's returnState.
                returnStateData.type = "2";
                returnStateData.id = dataJson.getString("orderId");
                resultIntent = new Intent(context, OrderDetailActivity.class);
                resultIntent.putExtra(BaseActivity.DATA, returnStateData);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (type.equals("reminder")) {
                ReturnStateData returnStateData = new ReturnStateData();
                returnStateData.type = dataJson.getString("returnState");
                returnStateData.id = dataJson.getString("orderId");
                resultIntent = new Intent(context, OrderDetailActivity.class);
                resultIntent.putExtra(BaseActivity.DATA, returnStateData);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            return resultIntent;
        } catch (Exception e) {
        }
        return null;
    }
}

// Stand-in for JPush's JPushInterface (the JPush push service can't be had here); own code.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the device's alias and tags as the push service would, and answers each call through its
 * callback. No message reaches the device: the push server does not exist here.
 */
public class JPushInterface {
    /** The broadcast actions and extras the push service sends, as the manifest registers them. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static boolean sStopped = true;
    private static String sAlias = "";
    private static Set<String> sTags = new HashSet<>();

    /** Starts the push service. */
    public static void init(Context context) {
        sStopped = false;
    }

    /** Stops the push service until the next init. */
    public static void stopPush(Context context) {
        sStopped = true;
    }

    /** Sets the alias and keeps the tags. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }

    /**
     * A null alias or null tags leave that part as it is; an empty one clears it. The callback may
     * be null. While the service is stopped the call has no effect and gets no answer.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (sStopped) {
            return;
        }
        if (alias != null) {
            sAlias = alias;
        }
        if (tags != null) {
            sTags = new HashSet<>(tags);
        }
        if (callback != null) {
            callback.gotResult(0, sAlias, new HashSet<>(sTags));
        }
    }
}

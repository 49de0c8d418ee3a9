// Stand-in for Tencent Bugly (com.tencent.bugly.Bugly; its crash and upgrade servers can't be had here); own code.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    /** Set by init; the upgrade checks of Beta toast through it. */
    public static Context applicationContext;

    /** No crash report leaves the device: the appId's server does not exist here. */
    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}

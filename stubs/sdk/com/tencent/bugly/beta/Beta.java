// Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta; its upgrade server can't be had here); own code.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {
    /** Shown by a manual check when no newer version is known. */
    public static String strToastYourAreTheLatestVersion = "你已经是最新版了";

    /** A manual check, as from a "check for updates" button. */
    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    /**
     * No upgrade server answers here, so no newer version is ever known: a manual check that is not
     * silent says so; any other check shows nothing. Before Bugly.init nothing is checked.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (Bugly.applicationContext == null) {
            return;
        }
        if (isManual && !isSilence) {
            Toast.makeText(Bugly.applicationContext, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
        }
    }
}

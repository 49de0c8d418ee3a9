// Stand-in for AMap's navigation SDK (com.amap.api.navi; it needs a device's GPS and the vendor's renderer); own code.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain view in the place of the navigation map; nothing is drawn.
 */
public class AMapNaviView extends FrameLayout {

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No view state is saved, so there is nothing to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }
}

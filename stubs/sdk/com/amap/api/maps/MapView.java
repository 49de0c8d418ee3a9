// Stand-in for AMap's 3D map SDK (com.amap.api.maps; it needs the vendor's native renderer); own code.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain view holding one AMap. Nothing is drawn: the map keeps what is set on it.
 */
public class MapView extends FrameLayout {
    private final AMap mAMap = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No map state is saved, so there is nothing to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        mAMap.clear();
    }

    public AMap getMap() {
        return mAMap;
    }
}

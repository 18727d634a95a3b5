package com.amap.api.navi;

import android.content.Context;

/**
 * Stand-in for the AMap navigation SDK's navigation engine (AMapNavi), only as far as the views in
 * com.amap.api.col.ln3 call it. No navigation engine runs here, so no navigation is ever started:
 * the navigation type stays 0, neither GPS nor emulated navigation (type 2).
 */
public class AMapNavi {
    private static AMapNavi instance;
    private int naviType;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public int getNaviType() {
        return naviType;
    }
}

package com.amap.api.col.ln3;

import android.util.Log;

/**
 * Debug log of the navigation views.
 */
public class hp {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}

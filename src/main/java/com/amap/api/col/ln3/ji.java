package com.amap.api.col.ln3;

import android.util.Log;

/**
 * Error reports of the navigation views: the class and the method where it failed.
 */
public class ji {
    public static void b(Throwable throwable, String className, String method) {
        Log.e(className, method, throwable);
    }
}

package com.amap.api.col.ln3;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Resources of the navigation views. a() gives the application's resources once a context has
 * been through a(Context), which the views built from a layout do themselves.
 */
public class ie {
    private static Resources a;

    public static void a(Context context) {
        a = context.getApplicationContext().getResources();
    }

    public static Resources a() {
        return a;
    }

    /**
     * The views name their layouts through one-item arrays (res/values/ln3.xml): this inflates the
     * layout the array holds.
     */
    public static View a(Context context, int layoutArray, ViewGroup root) {
        a(context);
        TypedArray layouts = context.getResources().obtainTypedArray(layoutArray);
        int layout = layouts.getResourceId(0, 0);
        layouts.recycle();
        return LayoutInflater.from(context).inflate(layout, root);
    }
}

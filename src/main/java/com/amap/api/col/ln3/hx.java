/*
 * Navigation info panel with two swappable sections, c and d, and a(boolean) makes exactly one of
 * them visible. a(InnerNaviInfo) writes distance and road name into both sections and one icon
 * bitmap into both image views, skipping whatever b() has cleared. b() recycles the bitmap and
 * nulls every view; a(boolean) and c(boolean) have no null checks, so they must not run after it.
 */
package com.amap.api.col.ln3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.R;

import com.amap.api.navi.model.InnerNaviInfo;

public class hx extends ht {
    /**
     * Last decoded icon, shown by both image views e and i.
     */
    private Bitmap b;
    private RelativeLayout c;
    private RelativeLayout d;
    private ImageView e;
    private TextView f;
    private TextView g;
    private TextView h;
    private ImageView i;
    private TextView j;
    private TextView k;
    private TextView l;
    private ImageView m;

    public hx(Context context) {
        this(context, null);
    }

    public hx(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        a(context);
    }

    private void a(Context context) {
        LinearLayout linearLayout = (LinearLayout) ie.a(context, R.array.smssdk_country_group_i, null);
        this.c = (RelativeLayout) linearLayout.findViewById(com.quavifen.zunlan.R.id.center_inside);
        this.d = (RelativeLayout) linearLayout.findViewById(com.quavifen.zunlan.R.id.center);
        this.m = (ImageView) linearLayout.findViewById(com.quavifen.zunlan.R.id.cb_privacys);
        this.e = (ImageView) linearLayout.findViewById(com.quavifen.zunlan.R.id.centerCrop);
        this.f = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.centerInside);
        this.g = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.center_crop);
        this.h = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.center_horizontal);
        this.i = (ImageView) linearLayout.findViewById(com.quavifen.zunlan.R.id.chains);
        this.j = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.center_vertical);
        this.k = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.cb_agree);
        this.l = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.chat_menu_container);
        addView(linearLayout);
    }

    @Override
    public void a(InnerNaviInfo innerNaviInfo) {
        // These null checks skip the text and icon updates once b() has cleared the views.
        if (this.f != null && this.h != null) {
            // Both sections are filled on every update whatever their visibility, so switching
            // with a(boolean) shows current text at once.
            this.f.setText(ic.a(innerNaviInfo.getCurStepRetainDistance()));
            this.h.setText(innerNaviInfo.getNextRoadName());
        }
        if (this.j != null && this.l != null) {
            this.j.setText(ic.a(innerNaviInfo.getCurStepRetainDistance()));
            this.l.setText(innerNaviInfo.getNextRoadName());
        }
        byte[] iconData = innerNaviInfo.getIconData();
        int iconType = innerNaviInfo.getIconType();
        // icon types above 19 are not shown
        if (iconType <= 19 && this.i != null && this.e != null) {
            if (iconData != null) {
                // Icon bytes from the engine win; otherwise the inherited table a gives the
                // resource for the icon type.
                this.b = BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
            } else {
                this.b = BitmapFactory.decodeResource(ie.a(), a[iconType]);
            }
            this.i.setImageBitmap(this.b);
            this.e.setImageBitmap(this.b);
        }
    }

    @Override
    public void a(boolean showPrimary) {
        if (showPrimary) {
            this.c.setVisibility(View.GONE);
            this.d.setVisibility(View.VISIBLE);
            return;
        }
        this.c.setVisibility(View.VISIBLE);
        this.d.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        Bitmap bitmap = this.b;
        if (bitmap != null) {
            // Recycling frees the pixel memory at once; the view fields are then cleared so this
            // object no longer holds them.
            bitmap.recycle();
            this.b = null;
        }
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = null;
        this.g = null;
        this.h = null;
        this.i = null;
        this.j = null;
        this.k = null;
        this.l = null;
        this.m = null;
    }

    @Override
    public void c(boolean visible) {
        if (visible) {
            this.m.setVisibility(View.VISIBLE);
        } else {
            this.m.setVisibility(View.GONE);
        }
    }
}

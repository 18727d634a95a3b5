/*
 * Navigation info panel with two alternative sections, d and e, of which a(boolean) shows exactly
 * one. a(InnerNaviInfo) fills only the visible section's text and puts one turn-icon bitmap on
 * both image views. b(boolean) trades the speed button against three trip text fields. b() frees
 * the bitmap and nulls every view field, so it must be the last call on the instance.
 */
package com.amap.api.col.ln3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.R;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.InnerNaviInfo;

public class hw extends ht {
    /**
     * Current turn icon, recycled in b().
     */
    private Bitmap b;
    private ImageView c;
    private RelativeLayout d;
    private RelativeLayout e;
    private ImageView f;
    private TextView g;
    private TextView h;
    private ImageView i;
    private TextView j;
    private TextView k;
    private Button l;
    private TextView m;
    private TextView n;
    private TextView o;
    /**
     * Both colours are passed to ic.a with each remaining time and distance, and the result is
     * parsed as HTML for m and n.
     */
    private String p = "#FFFFFF";
    private String q = "#FFFFFF";

    public hw(Context context) {
        this(context, null);
    }

    public hw(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        a(context);
    }

    private void a(Context context) {
        LinearLayout linearLayout = (LinearLayout) ie.a(context, R.array.smssdk_country_group_h, null);
        this.c = (ImageView) linearLayout.findViewById(com.quavifen.zunlan.R.id.btn_set_mode_keyboard);
        this.d = (RelativeLayout) linearLayout.findViewById(com.quavifen.zunlan.R.id.btn_set_mode_voice);
        this.e = (RelativeLayout) linearLayout.findViewById(com.quavifen.zunlan.R.id.car_model_name);
        this.f = (ImageView) linearLayout.findViewById(com.quavifen.zunlan.R.id.btn_start);
        this.g = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.btn_signature);
        this.h = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.btn_tbs);
        this.i = (ImageView) linearLayout.findViewById(com.quavifen.zunlan.R.id.car_model_price);
        this.j = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.cash_deposit_tv);
        this.k = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.cb_jifendikou);
        this.l = (Button) linearLayout.findViewById(com.quavifen.zunlan.R.id.car_brand_tv);
        this.m = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.camera);
        this.n = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.calendar);
        this.o = (TextView) linearLayout.findViewById(com.quavifen.zunlan.R.id.buttonPanel);
        addView(linearLayout);
    }

    @Override
    public void a(boolean showPrimary) {
        if (!showPrimary) {
            this.e.setVisibility(View.VISIBLE);
            this.d.setVisibility(View.GONE);
            return;
        }
        this.e.setVisibility(View.GONE);
        this.d.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(boolean showSpeedButton) {
        super.b(showSpeedButton);
        AMapNavi instance = AMapNavi.getInstance(getContext());
        // Navi type 2 forces the speed button on and the trip texts off whatever the flag says;
        // otherwise the flag chooses between button l and texts m, n and o.
        if (instance == null || instance.getNaviType() != 2) {
            if (showSpeedButton) {
                this.l.setVisibility(View.VISIBLE);
                this.m.setVisibility(View.GONE);
                this.o.setVisibility(View.GONE);
                this.n.setVisibility(View.GONE);
                return;
            }
            this.l.setVisibility(View.GONE);
            this.m.setVisibility(View.VISIBLE);
            this.o.setVisibility(View.VISIBLE);
            this.n.setVisibility(View.VISIBLE);
            return;
        }
        this.l.setVisibility(View.VISIBLE);
        this.m.setVisibility(View.GONE);
        this.o.setVisibility(View.GONE);
        this.n.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        Bitmap bitmap = this.b;
        if (bitmap != null) {
            hp.a("BaseNaviInfoLayout", "更新--NaviInfoLayout_L  回收bitmap图片");
            // Recycling frees the pixel memory at once, before the reference is dropped.
            bitmap.recycle();
            this.b = null;
        }
        this.b = null;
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
        this.n = null;
        this.o = null;
    }

    @Override
    public void a(int level) {
        // Levels outside 1 to 3 leave the button's current label unchanged.
        if (level == 1) {
            this.l.setText("低速");
        } else if (level == 2) {
            this.l.setText("中速");
        } else if (level == 3) {
            this.l.setText("高速");
        }
    }

    @Override
    public void c(boolean visible) {
        if (visible) {
            this.c.setVisibility(View.VISIBLE);
        } else {
            this.c.setVisibility(View.GONE);
        }
    }

    @Override
    public Button a() {
        return this.l;
    }

    @Override
    public void a(InnerNaviInfo innerNaviInfo) {
        hp.a("NAVI_DEV", "更新--NaviInfoLayout_L");
        // Only the visible section is written, so after switching with a(boolean) the other
        // section shows its last text until the next update.
        if (this.d.getVisibility() == View.VISIBLE) {
            this.g.setText(ic.a(innerNaviInfo.getCurStepRetainDistance()));
            this.h.setText(innerNaviInfo.getNextRoadName());
            // Remaining time goes through ic.b before ic.a, while remaining distance goes to ic.a
            // directly.
            Spanned retainTime = Html.fromHtml(ic.a(ic.b(innerNaviInfo.getPathRetainTime()), this.p, this.q));
            Spanned retainDistance = Html.fromHtml(ic.a(innerNaviInfo.getPathRetainDistance(), this.p, this.q));
            this.m.setText(retainTime);
            this.n.setText(retainDistance);
        }
        if (this.e.getVisibility() == View.VISIBLE) {
            this.j.setText(ic.a(innerNaviInfo.getCurStepRetainDistance()));
            this.k.setText(innerNaviInfo.getNextRoadName());
        }
        byte[] iconData = innerNaviInfo.getIconData();
        int iconType = innerNaviInfo.getIconType();
        // icon types above 19 are not shown
        if (iconType <= 19) {
            // Icon bytes from the engine take priority; without them the inherited table a
            // supplies the resource for the icon type.
            if (iconData != null) {
                hp.a("BaseNaviInfoLayout", "更新--NaviInfoLayout_L  引擎bitmap图片");
                this.b = BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
            } else {
                hp.a("BaseNaviInfoLayout", "更新--NaviInfoLayout_L  资源bitmap图片");
                this.b = BitmapFactory.decodeResource(ie.a(), a[iconType]);
            }
            // Both image views show the same bitmap, so recycling it in b() affects both.
            this.f.setImageBitmap(this.b);
            this.i.setImageBitmap(this.b);
        }
    }
}

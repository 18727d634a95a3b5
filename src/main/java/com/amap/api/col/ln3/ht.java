package com.amap.api.col.ln3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.R;

import com.amap.api.navi.model.InnerNaviInfo;

/**
 * Base of the navigation info panels (hw, hx): a layout fed with the navigation info.
 */
public abstract class ht extends LinearLayout {
    // turn icons by icon type, 0 to 19
    protected final int[] a = {R.drawable.ln3_turn_0, R.drawable.ln3_turn_1, R.drawable.ln3_turn_2,
            R.drawable.ln3_turn_3, R.drawable.ln3_turn_4, R.drawable.ln3_turn_5, R.drawable.ln3_turn_6,
            R.drawable.ln3_turn_7, R.drawable.ln3_turn_8, R.drawable.ln3_turn_9, R.drawable.ln3_turn_10,
            R.drawable.ln3_turn_11, R.drawable.ln3_turn_12, R.drawable.ln3_turn_13, R.drawable.ln3_turn_14,
            R.drawable.ln3_turn_15, R.drawable.ln3_turn_16, R.drawable.ln3_turn_17, R.drawable.ln3_turn_18,
            R.drawable.ln3_turn_19};

    public ht(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // shows one of the two panels
    public abstract void a(boolean showPrimary);

    // the speed button in place of the remaining time and distance; a panel without one has nothing to switch
    public void b(boolean showSpeedButton) {
    }

    // frees the turn icon and the views
    public abstract void b();

    // the speed level 1 to 3 on the speed button, if the panel has one
    public void a(int level) {
    }

    public abstract void c(boolean visible);

    // the speed button, or null for a panel without one
    public Button a() {
        return null;
    }

    public abstract void a(InnerNaviInfo innerNaviInfo);
}

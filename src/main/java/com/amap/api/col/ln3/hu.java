/*
 * Builds a horizontal strip of lane icons from two parallel byte arrays that hold one lane type
 * and one selected type per lane. a(byte[], byte[]) clears the strip and picks an icon for each
 * lane through a(byte, byte). That method sends combined lane types to b(int, int) and other types
 * to the selected-icon table. Each icon is wrapped in a background chosen by its position, with a
 * divider between neighbours. All icon cells share one LayoutParams instance and all dividers
 * share another, both built once in the constructor.
 */
package com.amap.api.col.ln3;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavifen.zunlan.R;

public class hu extends LinearLayout {
    /**
     * Plain lane icons indexed by lane type, so every shown lane type must lie in 0..14.
     */
    private final int[] c = {R.drawable.ln3_lane_00, R.drawable.ln3_lane_01, R.drawable.ln3_lane_02, R.drawable.ln3_lane_03, R.drawable.ln3_lane_04, R.drawable.ln3_lane_05, R.drawable.ln3_lane_06,
            R.drawable.ln3_lane_07, R.drawable.ln3_lane_08, R.drawable.ln3_lane_09, R.drawable.ln3_lane_10, R.drawable.ln3_lane_11, R.drawable.ln3_lane_12, R.drawable.ln3_lane_13, R.drawable.ln3_lane_14};
    /**
     * Selected-state icons indexed by the selected type, not the lane type; several slots hold the
     * plain icon for that index.
     */
    private final int[] d = {R.drawable.ln3_lane_00_sel00, R.drawable.ln3_lane_01_sel01, R.drawable.ln3_lane_02, R.drawable.ln3_lane_03_sel03, R.drawable.ln3_lane_04, R.drawable.ln3_lane_05_sel05, R.drawable.ln3_lane_06,
            R.drawable.ln3_lane_07, R.drawable.ln3_lane_08_sel08, R.drawable.ln3_lane_09, R.drawable.ln3_lane_10, R.drawable.ln3_lane_11, R.drawable.ln3_lane_12, R.drawable.ln3_lane_13_sel13, R.drawable.ln3_lane_14};
    /**
     * The same instance is passed to every icon cell's addView, so changing it changes all cells.
     */
    LinearLayout.LayoutParams b;
    LinearLayout.LayoutParams a;
    private int e = 0;
    private int f = 0;
    private int g = 0;
    private int h = 0;
    /**
     * Number of lanes drawn by the last a(byte[], byte[]) call, after the cut at the first 15.
     */
    private int i = 0;

    public hu(Context context) {
        this(context, null);
    }

    public hu(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context);
    }

    /**
     * Every icon cell is 22dp wide and all cells are 39dp tall. The cells sit at the bottom,
     * centred horizontally, and the strip itself centres its children horizontally.
     */
    private void a(Context context) {
        int laneHeight = a(context, 39);
        this.a = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, laneHeight);
        this.b = new LinearLayout.LayoutParams(a(context, 22), laneHeight);
        this.a.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.b.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.e = a(context, 22);
        this.f = a(context, 39);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void a(byte[] laneTypes, byte[] selectedTypes) {
        // Clearing first makes every call a full rebuild, so repeated calls never stack old icons
        // and dividers.
        removeAllViews();
        int length = laneTypes.length;
        // only the entries before the first value of 15 are shown
        for (int i = 0; i < length; i++) {
            if (laneTypes[i] == 15) {
                length = i;
                break;
            }
        }
        this.i = length;
        // selectedTypes needs at least as many entries as the lanes shown, and each shown lane
        // type must be 0..14, or the array reads throw.
        for (int i = 0; i < length; i++) {
            // -1 comes back only for a non-combined lane whose selected type is 15, and that lane
            // then gets its plain icon.
            int laneIcon = a(laneTypes[i], selectedTypes[i]);
            if (laneIcon == -1) {
                laneIcon = this.c[laneTypes[i]];
            }
            // With one lane it gets the single frame; otherwise index 0 gets first, the final
            // index gets last and the rest get middle, so 3 lanes give first, middle, last.
            View iconView = a(laneIcon, length == 1 ? R.drawable.ln3_lane_bg_single : length > 1 && i == 0 ? R.drawable.ln3_lane_bg_first : (length <= 1 || i != length - 1) ? R.drawable.ln3_lane_bg_middle : R.drawable.ln3_lane_bg_last);
            addView(iconView, this.b);
            // A divider follows every lane but the final one, so 3 lanes add 5 children: icon,
            // divider, icon, divider, icon.
            if (length > 1 && i < length - 1) {
                View arrowView = a();
                addView(arrowView, this.a);
            }
        }
    }

    private View a(int iconRes, int backgroundRes) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(ie.a().getDrawable(iconRes));
        imageView.setBackgroundDrawable(ie.a().getDrawable(backgroundRes));
        // CENTER_INSIDE keeps the icon's aspect ratio and only shrinks it to fit the cell.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }

    private View a() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(ie.a().getDrawable(R.drawable.ln3_lane_divider));
        imageView.setBackgroundColor(-16739841);
        return imageView;
    }

    private int a(byte laneType, byte selectedType) {
        // Combined types always resolve through b(int, int), which never returns -1; for others,
        // laneType 3 with selectedType 3 gives d[3], and selectedType 15 gives -1.
        if (a(laneType)) {
            return b((int) laneType, (int) selectedType);
        }
        if (b(laneType, selectedType)) {
            return this.d[selectedType];
        }
        return -1;
    }

    // icon for a combined lane type and its selected direction, falling back to the plain lane icon
    private int b(int laneType, int selectedType) {
        int iconRes;
        if (laneType == 10) {
            if (selectedType == 0) {
                iconRes = R.drawable.ln3_lane_10_sel00;
            } else {
                iconRes = selectedType == 8 ? R.drawable.ln3_lane_10_sel08 : -1;
            }
        } else if (laneType == 9) {
            if (selectedType == 0) {
                iconRes = R.drawable.ln3_lane_09_sel00;
            } else {
                iconRes = selectedType == 5 ? R.drawable.ln3_lane_09_sel05 : -1;
            }
        } else if (laneType == 2) {
            if (selectedType == 0) {
                iconRes = R.drawable.ln3_lane_02_sel00;
            } else {
                iconRes = selectedType == 1 ? R.drawable.ln3_lane_02_sel01 : -1;
            }
        } else if (laneType == 4) {
            if (selectedType == 0) {
                iconRes = R.drawable.ln3_lane_04_sel00;
            } else {
                iconRes = selectedType == 3 ? R.drawable.ln3_lane_04_sel03 : -1;
            }
        } else if (laneType == 6) {
            if (selectedType == 1) {
                iconRes = R.drawable.ln3_lane_06_sel01;
            } else {
                iconRes = selectedType == 3 ? R.drawable.ln3_lane_06_sel03 : -1;
            }
        } else if (laneType == 7) {
            if (selectedType == 0) {
                iconRes = R.drawable.ln3_lane_07_sel00;
            } else if (selectedType == 1) {
                iconRes = R.drawable.ln3_lane_07_sel01;
            } else {
                iconRes = selectedType == 3 ? R.drawable.ln3_lane_07_sel03 : -1;
            }
        } else if (laneType == 11) {
            if (selectedType == 5) {
                iconRes = R.drawable.ln3_lane_11_sel05;
            } else {
                iconRes = selectedType == 1 ? R.drawable.ln3_lane_11_sel01 : -1;
            }
        } else if (laneType == 12) {
            if (selectedType == 8) {
                iconRes = R.drawable.ln3_lane_12_sel08;
            } else {
                iconRes = selectedType == 3 ? R.drawable.ln3_lane_12_sel03 : -1;
            }
        } else if (laneType == 14) {
            if (selectedType == 1) {
                iconRes = R.drawable.ln3_lane_14_sel01;
            } else {
                iconRes = selectedType == 5 ? R.drawable.ln3_lane_14_sel05 : -1;
            }
        } else {
            iconRes = -1;
        }
        // A pair with no branch keeps -1 and falls back to the plain icon: laneType 7 with
        // selectedType 5 returns c[7].
        return iconRes == -1 ? this.c[laneType] : iconRes;
    }

    /**
     * 0 stays 0, a null context returns the dp value unchanged, and a failed conversion is logged
     * and also falls back to the raw dp value. The cast truncates, so 22dp at density 2.75 gives
     * 60.5 and then 60.
     */
    private int a(Context context, int dpValue) {
        if (dpValue == 0) {
            return 0;
        }
        if (context == null) {
            return dpValue;
        }
        float f = dpValue;
        try {
            f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            ji.b(e, "AMapNaviView", "dp2px(int dipValue)");
        }
        return (int) f;
    }

    private boolean a(int laneType) {
        // The nine combined lane types that have their own selected icons in b(int, int).
        return laneType == 14 || laneType == 2 || laneType == 4 || laneType == 9 || laneType == 10 || laneType == 11 || laneType == 12 || laneType == 6 || laneType == 7;
    }

    private boolean b(byte laneType, byte selectedType) {
        // Only the selected type decides: any value other than 15 counts as a selection, whatever
        // the lane type.
        return selectedType != 15;
    }
}

/*
 * Binds the four views of a RecommendCarAdapter row into its ViewHolder fields by id, and clears
 * those fields again on unbind. The constructor must run before unbind, and unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.quavifen.zunlan.fragment2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class RecommendCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecommendCarAdapter.ViewHolder target;

    @UiThread
    public RecommendCarAdapter$ViewHolder_ViewBinding(RecommendCarAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view is not of
        // the given class, and its message names the field.
        target.carModelIv = Utils.findRequiredViewAsType(source, R.id.car_model_iv, "field 'carModelIv'", ImageView.class);
        target.carModelPrice = Utils.findRequiredViewAsType(source, R.id.car_model_price, "field 'carModelPrice'", TextView.class);
        target.carModelName = Utils.findRequiredViewAsType(source, R.id.car_model_name, "field 'carModelName'", TextView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendCarAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carModelIv = null;
        target.carModelPrice = null;
        target.carModelName = null;
        target.rlMain = null;
    }
}

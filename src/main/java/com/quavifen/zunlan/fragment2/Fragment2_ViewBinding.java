/*
 * Binds Fragment2's annotated views from the inflated layout and routes clicks on the search, more
 * and title views to its onClick. The constructor finds each required id, casts it and stores it
 * on the target. It also keeps the clickable views so that unbind can remove their listeners and
 * null every field; unbind may run only once.
 */
package com.quavifen.zunlan.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

import view.EmptyRecyclerView;

public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  private View travelMoreView;

  private View travelSearchView;

  private View circleTravelTitleView;

  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    // travel_more is both a field and a click target, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.travel_more, "field 'travelMore' and method 'onClick'");
    target.travelMore = Utils.castView(view, R.id.travel_more, "field 'travelMore'", ImageView.class);
    travelMoreView = view;
    // DebouncingOnClickListener passes clicks to doClick and drops rapid repeats, so onClick runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.trademarkSfl = Utils.findRequiredViewAsType(source, R.id.trademark_sfl, "field 'trademarkSfl'", SwipeRefreshLayout.class);
    target.trademarkRcl = Utils.findRequiredViewAsType(source, R.id.trademark_rcl, "field 'trademarkRcl'", EmptyRecyclerView.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    // travel_search and circle_travel_title are click targets only, so no field on the target is
    // set for them.
    view = Utils.findRequiredView(source, R.id.travel_search, "method 'onClick'");
    travelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_travel_title, "method 'onClick'");
    circleTravelTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // A second call finds target already null from the first one and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelMore = null;
    target.trademarkSfl = null;
    target.trademarkRcl = null;
    target.rvBrand = null;

    // Listeners are removed from the kept views so that they stop calling into the fragment.
    travelMoreView.setOnClickListener(null);
    travelMoreView = null;
    travelSearchView.setOnClickListener(null);
    travelSearchView = null;
    circleTravelTitleView.setOnClickListener(null);
    circleTravelTitleView = null;
  }
}

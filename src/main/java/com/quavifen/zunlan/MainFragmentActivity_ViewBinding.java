/*
 * Binds MainFragmentActivity's view fields and its onClick handler to views found by id, in the
 * form ButterKnife expects. The constructor looks up each view under source, which is the window's
 * decor view when only the target is given. It casts each view to its field type and gives each of
 * the five tab layouts a DebouncingOnClickListener that forwards to target.onClick. Those layouts
 * are also kept in the five *View fields. unbind undoes this once: it nulls the activity's fields,
 * detaches the listeners and drops its own references.
 */
package com.quavifen.zunlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainFragmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null marks the binding as cleared.
   */
  private MainFragmentActivity target;

  /**
   * A second reference to each tab layout, kept so unbind can remove listeners after the
   * activity's fields are nulled.
   */
  private View mainTab1LlView;
  private View mainTab2LlView;
  private View mainTab3LlView;
  private View mainTab4LlView;
  private View mainTab5LlView;

  @UiThread
  public MainFragmentActivity_ViewBinding(MainFragmentActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFragmentActivity_ViewBinding(final MainFragmentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type; the string names the field for
    // that error message.
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", FrameLayout.class);
    target.maintv1 = Utils.findRequiredViewAsType(source, R.id.maintv1, "field 'maintv1'", TextView.class);
    target.mainTab1Tv = Utils.findRequiredViewAsType(source, R.id.main_tab1_tv, "field 'mainTab1Tv'", TextView.class);
    // Looks up and casts in two steps because the same view fills the field and also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.main_tab1_ll, "field 'mainTab1Ll' and method 'onClick'");
    target.mainTab1Ll = Utils.castView(view, R.id.main_tab1_ll, "field 'mainTab1Ll'", LinearLayout.class);
    mainTab1LlView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maintv2 = Utils.findRequiredViewAsType(source, R.id.maintv2, "field 'maintv2'", TextView.class);
    target.mainTab2Tv = Utils.findRequiredViewAsType(source, R.id.main_tab2_tv, "field 'mainTab2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab2_ll, "field 'mainTab2Ll' and method 'onClick'");
    target.mainTab2Ll = Utils.castView(view, R.id.main_tab2_ll, "field 'mainTab2Ll'", LinearLayout.class);
    mainTab2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maintv3 = Utils.findRequiredViewAsType(source, R.id.maintv3, "field 'maintv3'", TextView.class);
    target.mainTab3Tv = Utils.findRequiredViewAsType(source, R.id.main_tab3_tv, "field 'mainTab3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab3_ll, "field 'mainTab3Ll' and method 'onClick'");
    target.mainTab3Ll = Utils.castView(view, R.id.main_tab3_ll, "field 'mainTab3Ll'", LinearLayout.class);
    mainTab3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maintv4 = Utils.findRequiredViewAsType(source, R.id.maintv4, "field 'maintv4'", TextView.class);
    target.mainTab4Tv = Utils.findRequiredViewAsType(source, R.id.main_tab4_tv, "field 'mainTab4Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab4_ll, "field 'mainTab4Ll' and method 'onClick'");
    target.mainTab4Ll = Utils.castView(view, R.id.main_tab4_ll, "field 'mainTab4Ll'", LinearLayout.class);
    mainTab4LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maintv5 = Utils.findRequiredViewAsType(source, R.id.maintv5, "field 'maintv5'", TextView.class);
    target.mainTab5Tv = Utils.findRequiredViewAsType(source, R.id.main_tab5_tv, "field 'mainTab5Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab5_ll, "field 'mainTab5Ll' and method 'onClick'");
    target.mainTab5Ll = Utils.castView(view, R.id.main_tab5_ll, "field 'mainTab5Ll'", LinearLayout.class);
    mainTab5LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and then clears it, so a second unbind hits the null check and throws.
    MainFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragmentContainer = null;
    target.maintv1 = null;
    target.mainTab1Tv = null;
    target.mainTab1Ll = null;
    target.maintv2 = null;
    target.mainTab2Tv = null;
    target.mainTab2Ll = null;
    target.maintv3 = null;
    target.mainTab3Tv = null;
    target.mainTab3Ll = null;
    target.maintv4 = null;
    target.mainTab4Tv = null;
    target.mainTab4Ll = null;
    target.maintv5 = null;
    target.mainTab5Tv = null;
    target.mainTab5Ll = null;

    // Removes each listener before dropping the reference, so the layouts stop calling into the
    // activity.
    mainTab1LlView.setOnClickListener(null);
    mainTab1LlView = null;
    mainTab2LlView.setOnClickListener(null);
    mainTab2LlView = null;
    mainTab3LlView.setOnClickListener(null);
    mainTab3LlView = null;
    mainTab4LlView.setOnClickListener(null);
    mainTab4LlView = null;
    mainTab5LlView.setOnClickListener(null);
    mainTab5LlView = null;
  }
}

/*
 * Connects a Fragment1 to the views inside a source view hierarchy and routes their clicks back to
 * the fragment. The constructor fills seventeen of the fragment's view fields. It attaches one
 * listener each to eleven of those views, and every listener forwards to the fragment's single
 * onClick(View). Those eleven views are also kept here, so unbind can detach their listeners after
 * clearing the fragment's fields. The constructor must run first, and unbind may run only once.
 */
package com.quavifen.zunlan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;
import com.youth.banner.Banner;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * The bound fragment, reset to null by unbind; a null value marks this binding as already
   * cleared.
   */
  private Fragment1 target;

  /**
   * Kept only so unbind can remove the click listeners; these views are the same objects as the
   * matching typed fields on the target.
   */
  private View cityView;
  private View swpcView;
  private View zjcyView;
  private View hczhView;
  private View yhbbView;
  private View syzsView;
  private View ysycView;
  private View serviceView;
  private View newsPicView;
  private View cjycView;
  private View tansuoView;

  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a Banner; the quoted text names
    // the field in that error.
    target.Banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'Banner'", Banner.class);
    View view;
    // Found untyped first because the same view both fills a field and receives a listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method, so the fragment must tell the views apart by the
        // id of v.
        target.onClick(v);
      }
    });
    // The two lists are bound as fields only and get no listener here.
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvClub = Utils.findRequiredViewAsType(source, R.id.rv_club, "field 'rvClub'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_swpc, "field 'imgSwpc' and method 'onClick'");
    target.imgSwpc = Utils.castView(view, R.id.img_swpc, "field 'imgSwpc'", ImageView.class);
    swpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zjcy, "field 'imgZjcy' and method 'onClick'");
    target.imgZjcy = Utils.castView(view, R.id.img_zjcy, "field 'imgZjcy'", ImageView.class);
    zjcyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hczh, "field 'llHczh' and method 'onClick'");
    target.llHczh = Utils.castView(view, R.id.ll_hczh, "field 'llHczh'", LinearLayout.class);
    hczhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhbb, "field 'llYhbb' and method 'onClick'");
    target.llYhbb = Utils.castView(view, R.id.ll_yhbb, "field 'llYhbb'", LinearLayout.class);
    yhbbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syzs, "field 'llSyzs' and method 'onClick'");
    target.llSyzs = Utils.castView(view, R.id.ll_syzs, "field 'llSyzs'", LinearLayout.class);
    syzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ysyc, "field 'llYsyc' and method 'onClick'");
    target.llYsyc = Utils.castView(view, R.id.ll_ysyc, "field 'llYsyc'", LinearLayout.class);
    ysycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; no click listener is attached to this button here, unlike the images
    // and layouts around it.
    target.btnNewsMore = Utils.findRequiredViewAsType(source, R.id.btn_news_more, "field 'btnNewsMore'", Button.class);
    view = Utils.findRequiredView(source, R.id.img_service, "field 'imgService' and method 'onClick'");
    target.imgService = Utils.castView(view, R.id.img_service, "field 'imgService'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_news_pic, "field 'imgNewsPic' and method 'onClick'");
    target.imgNewsPic = Utils.castView(view, R.id.img_news_pic, "field 'imgNewsPic'", ImageView.class);
    newsPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain text fields, filled without listeners.
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_news_subtitle, "field 'tvNewsSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cjyc, "field 'imgCjyc' and method 'onClick'");
    target.imgCjyc = Utils.castView(view, R.id.img_cjyc, "field 'imgCjyc'", ImageView.class);
    cjycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tansuo, "field 'imgTansuo' and method 'onClick'");
    target.imgTansuo = Utils.castView(view, R.id.img_tansuo, "field 'imgTansuo'", ImageView.class);
    tansuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first means any later call finds null and throws.
    Fragment1 target = this.target;
    // A second unbind is treated as a usage error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it holding views from a hierarchy that may already be
    // discarded.
    target.Banner = null;
    target.tvCity = null;
    target.rvHot = null;
    target.rvClub = null;
    target.imgSwpc = null;
    target.imgZjcy = null;
    target.llHczh = null;
    target.llYhbb = null;
    target.llSyzs = null;
    target.llYsyc = null;
    target.btnNewsMore = null;
    target.imgService = null;
    target.imgNewsPic = null;
    target.tvNewsTitle = null;
    target.tvNewsSubtitle = null;
    target.imgCjyc = null;
    target.imgTansuo = null;

    // Each listener holds the fragment, so removing it breaks the reference from view to fragment
    // before the saved view is dropped.
    cityView.setOnClickListener(null);
    cityView = null;
    swpcView.setOnClickListener(null);
    swpcView = null;
    zjcyView.setOnClickListener(null);
    zjcyView = null;
    hczhView.setOnClickListener(null);
    hczhView = null;
    yhbbView.setOnClickListener(null);
    yhbbView = null;
    syzsView.setOnClickListener(null);
    syzsView = null;
    ysycView.setOnClickListener(null);
    ysycView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    newsPicView.setOnClickListener(null);
    newsPicView = null;
    cjycView.setOnClickListener(null);
    cjycView = null;
    tansuoView.setOnClickListener(null);
    tansuoView = null;
  }
}

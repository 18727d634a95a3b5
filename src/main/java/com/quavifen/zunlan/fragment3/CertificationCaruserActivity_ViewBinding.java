/*
 * Looks up the activity's views by id under a root view and stores them in the activity's fields.
 * If a required view is missing or has the wrong type, it throws an exception whose message names
 * the field. Seven of the views (tvClickHide, tvCarName, imgPic1, imgPic2, imgCard1, imgCard2,
 * tvClick) also get a click listener that calls the activity's onClick with the clicked view.
 * Those seven are also kept in this object's own fields, so unbind can detach their listeners
 * later. unbind clears every field and listener, and a second call throws.
 */
package com.quavifen.zunlan.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class CertificationCaruserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind detects the repeated
   * call from that null.
   */
  private CertificationCaruserActivity target;

  private View tvClickHideView;
  private View tvCarNameView;
  private View imgPic1View;
  private View imgPic2View;
  private View imgCard1View;
  private View imgCard2View;
  private View tvClickView;

  @UiThread
  public CertificationCaruserActivity_ViewBinding(CertificationCaruserActivity target) {
    // Binds under the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationCaruserActivity_ViewBinding(final CertificationCaruserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.tv_click_hide is absent. The description string here becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.tv_click_hide, "field 'tvClickHide' and method 'onClick'");
    target.tvClickHide = Utils.castView(view, R.id.tv_click_hide, "field 'tvClickHide'", TextView.class);
    tvClickHideView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just passed on,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click views call the same onClick, which must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. Views that have no click
    // binding need no field of their own in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.edtCarType = Utils.findRequiredViewAsType(source, R.id.edt_car_type, "field 'edtCarType'", EditText.class);
    target.imgCarLogo = Utils.findRequiredViewAsType(source, R.id.img_car_logo, "field 'imgCarLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName' and method 'onClick'");
    target.tvCarName = Utils.castView(view, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    tvCarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookups run in a fixed order, and a missing view stops the constructor there. The fields
    // assigned before that point stay set.
    target.edtCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pic1, "field 'imgPic1' and method 'onClick'");
    target.imgPic1 = Utils.castView(view, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
    imgPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pic2, "field 'imgPic2' and method 'onClick'");
    target.imgPic2 = Utils.castView(view, R.id.img_pic2, "field 'imgPic2'", ImageView.class);
    imgPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card1, "field 'imgCard1' and method 'onClick'");
    target.imgCard1 = Utils.castView(view, R.id.img_card1, "field 'imgCard1'", ImageView.class);
    imgCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card2, "field 'imgCard2' and method 'onClick'");
    target.imgCard2 = Utils.castView(view, R.id.img_card2, "field 'imgCard2'", ImageView.class);
    imgCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check box and the layouts below are only stored; they get no listener here.
    target.cbPrivacys = Utils.findRequiredViewAsType(source, R.id.cb_privacys, "field 'cbPrivacys'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the clearing starts, so a
    // repeat call always takes the IllegalStateException path.
    CertificationCaruserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity's views be collected after unbinding.
    target.tvClickHide = null;
    target.tvTitle = null;
    target.llLeft = null;
    target.edtCarType = null;
    target.imgCarLogo = null;
    target.tvCarName = null;
    target.edtCarNumber = null;
    target.imgPic1 = null;
    target.llRight = null;
    target.imgPic2 = null;
    target.imgCard1 = null;
    target.imgCard2 = null;
    target.cbPrivacys = null;
    target.tvClick = null;
    target.llPrivacy = null;
    target.llCard = null;

    // Removing the listeners means the views no longer hold this binding and its activity. The
    // view fields are then cleared as well.
    tvClickHideView.setOnClickListener(null);
    tvClickHideView = null;
    tvCarNameView.setOnClickListener(null);
    tvCarNameView = null;
    imgPic1View.setOnClickListener(null);
    imgPic1View = null;
    imgPic2View.setOnClickListener(null);
    imgPic2View = null;
    imgCard1View.setOnClickListener(null);
    imgCard1View = null;
    imgCard2View.setOnClickListener(null);
    imgCard2View = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
  }
}

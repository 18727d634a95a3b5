/*
 * Binds the views of the registration-data screen onto the target activity's fields and connects
 * the clicks of three of them (the head row, the date row and the click text) to the activity's
 * single onClick method. The constructor resolves every id against the source view and fails fast
 * if any id is missing or has the wrong type. unbind undoes this: it clears the fields, detaches
 * the three listeners and accepts only one call.
 */
package com.quavifen.zunlan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;
import com.suke.widget.SwitchButton;

public class RegistrationdataActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs. unbind uses null as its "already cleared" marker, so a
   * second call throws.
   */
  private RegistrationdataActivity target;

  /**
   * The three clicked-view fields exist only so that unbind can remove the listeners it attached
   * here.
   */
  private View llHeadClickedView;

  private View llDateClickedView;

  private View tvClickClickedView;

  @UiThread
  public RegistrationdataActivity_ViewBinding(RegistrationdataActivity target) {
    // Uses the window's decor view as the root, so the id lookups below search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationdataActivity_ViewBinding(final RegistrationdataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted string only names the field in that error message.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // A clickable view is first looked up as a plain View and kept, so that the same reference
    // receives the listener and is cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadClickedView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target.onClick, so onClick has to tell the views apart
        // by v's id.
        target.onClick(v);
      }
    });
    target.edtNick = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'edtNick'", EditText.class);
    target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex1, "field 'rbSex1'", RadioButton.class);
    target.rbSex2 = Utils.findRequiredViewAsType(source, R.id.rb_sex2, "field 'rbSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    target.sbRole = Utils.findRequiredViewAsType(source, R.id.sb_role, "field 'sbRole'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.edtRealname = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationdataActivity target = this.target;
    // Precondition: bindings must still be in place. The field is cleared before the views, so a
    // re-entrant or repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.llHead = null;
    target.edtNick = null;
    target.rbSex1 = null;
    target.rbSex2 = null;
    target.rgSex = null;
    target.tvDate = null;
    target.llDate = null;
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.sbRole = null;
    target.tvClick = null;
    target.imgUserHead = null;
    target.edtRealname = null;

    // Detaching the listeners stops each view from keeping the anonymous listener, and through it
    // the activity.
    llHeadClickedView.setOnClickListener(null);
    llHeadClickedView = null;
    llDateClickedView.setOnClickListener(null);
    llDateClickedView = null;
    tvClickClickedView.setOnClickListener(null);
    tvClickClickedView = null;
  }
}

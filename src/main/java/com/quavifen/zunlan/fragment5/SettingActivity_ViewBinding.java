/*
 * Connects SettingActivity's layout to its fields and routes eight clickable views to its single
 * onClick handler, where the view id picks the action. The constructor looks up each required view
 * under the source root and stores each clickable view in its own field. A lookup fails with the
 * quoted description if the view is missing or has the wrong type. unbind may run only once; it
 * clears the activity's sixteen fields, removes the listeners and drops the stored views.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

/**
 * Holds the bound activity and the eight views that carry click listeners, so that unbind can undo
 * exactly what the constructor set.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296757;
  private View view2131296780;
  private View view2131297157;
  private View view2131297154;
  private View view2131297155;
  private View view2131297152;
  private View view2131297153;
  private View view2131297156;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root the window's decor view is searched, so this form works only after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Kept so that unbind can clear the fields and can detect a repeated call.
    this.target = target;

    View view;
    // Clickable fields are first found as a plain View, so the same instance can be cast for the
    // field, stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296757 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that are only displayed get no listener and are not stored for unbinding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_icon_ll, "field 'settingIconLl' and method 'onClick'");
    target.settingIconLl = Utils.castView(view, R.id.setting_icon_ll, "field 'settingIconLl'", RelativeLayout.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtRealname = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", EditText.class);
    target.edtNick = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'edtNick'", EditText.class);
    // Both radio buttons and their group are bound; SettingActivity listens on the group, not on
    // the buttons.
    target.settingManRb = Utils.findRequiredViewAsType(source, R.id.setting_man_rb, "field 'settingManRb'", RadioButton.class);
    target.settingWomanRb = Utils.findRequiredViewAsType(source, R.id.setting_woman_rb, "field 'settingWomanRb'", RadioButton.class);
    target.settingSexRg = Utils.findRequiredViewAsType(source, R.id.setting_sex_rg, "field 'settingSexRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.setting_date_tv, "field 'settingDateTv' and method 'onClick'");
    target.settingDateTv = Utils.castView(view, R.id.setting_date_tv, "field 'settingDateTv'", TextView.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_edit_password, "field 'settingEditPassword' and method 'onClick'");
    target.settingEditPassword = Utils.castView(view, R.id.setting_edit_password, "field 'settingEditPassword'", RelativeLayout.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address_rl, "field 'settingAddressRl' and method 'onClick'");
    target.settingAddressRl = Utils.castView(view, R.id.setting_address_rl, "field 'settingAddressRl'", RelativeLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bind_account, "field 'settingBindAccount' and method 'onClick'");
    target.settingBindAccount = Utils.castView(view, R.id.setting_bind_account, "field 'settingBindAccount'", RelativeLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_account, "field 'settingExitAccount' and method 'onClick'");
    target.settingExitAccount = Utils.castView(view, R.id.setting_exit_account, "field 'settingExitAccount'", TextView.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in the activity finds null.
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.imgUserHead = null;
    target.settingIconLl = null;
    target.edtRealname = null;
    target.edtNick = null;
    target.settingManRb = null;
    target.settingWomanRb = null;
    target.settingSexRg = null;
    target.settingDateTv = null;
    target.edtAddress = null;
    target.settingEditPassword = null;
    target.settingAddressRl = null;
    target.settingBindAccount = null;
    target.settingExitAccount = null;

    // Each listener is removed before its stored view is dropped, so a later click on that view no
    // longer reaches the activity.
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}

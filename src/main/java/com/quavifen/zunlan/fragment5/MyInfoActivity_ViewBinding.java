/*
 * Wires MyInfoActivity's ten view fields to its layout and routes clicks on the back and settings
 * images to the activity's onClick. Views are found by id under the root and cast to their
 * declared types; a lookup fails at once for a missing id or a wrong type. The two clickable views
 * are also kept in fields of this class. That lets unbind remove their listeners as well as null
 * the activity's fields.
 */
package com.quavifen.zunlan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Held only so that unbind can clear the click listeners installed by the constructor.
   */
  private View myInfoBackIvView;
  private View myInfoSettingView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window decor view as the search root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.myInfoNick = Utils.findRequiredViewAsType(source, R.id.my_info_nick, "field 'myInfoNick'", TextView.class);
    target.myInfoSex = Utils.findRequiredViewAsType(source, R.id.my_info_sex, "field 'myInfoSex'", TextView.class);
    target.myInfoDate = Utils.findRequiredViewAsType(source, R.id.my_info_date, "field 'myInfoDate'", TextView.class);
    target.myInfoAddress = Utils.findRequiredViewAsType(source, R.id.my_info_address, "field 'myInfoAddress'", TextView.class);
    target.myInfoLevel = Utils.findRequiredViewAsType(source, R.id.my_info_level, "field 'myInfoLevel'", TextView.class);
    target.myInfoPrivilege = Utils.findRequiredViewAsType(source, R.id.my_info_privilege, "field 'myInfoPrivilege'", TextView.class);
    target.myInfoPrivilegeIv = Utils.findRequiredViewAsType(source, R.id.my_info_privilege_iv, "field 'myInfoPrivilegeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_info_back_iv, "field 'myInfoBackIv' and method 'onClick'");
    target.myInfoBackIv = Utils.castView(view, R.id.my_info_back_iv, "field 'myInfoBackIv'", ImageView.class);
    myInfoBackIvView = view;
    // Delegates to target.onClick. The debouncing base ignores a further click that arrives before
    // the main thread re-enables clicks, so a rapid double tap yields one call: one finish, or one
    // SettingActivity launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_setting, "field 'myInfoSetting' and method 'onClick'");
    target.myInfoSetting = Utils.castView(view, R.id.my_info_setting, "field 'myInfoSetting'", ImageView.class);
    myInfoSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Guards against a second unbind; afterwards the binding no longer references the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInfoNick = null;
    target.myInfoSex = null;
    target.myInfoDate = null;
    target.myInfoAddress = null;
    target.myInfoLevel = null;
    target.myInfoPrivilege = null;
    target.myInfoPrivilegeIv = null;
    target.myInfoBackIv = null;
    target.myInfoSetting = null;
    target.imgUserHead = null;

    // Removing the listeners also drops the anonymous classes, which capture target.
    myInfoBackIvView.setOnClickListener(null);
    myInfoBackIvView = null;
    myInfoSettingView.setOnClickListener(null);
    myInfoSettingView = null;
  }
}

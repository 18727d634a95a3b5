/*
 * Butter Knife binding for the contact row holder. The constructor, run by ButterKnife.bind, finds
 * each of the five row views by resource id and stores it in the matching holder field, and unbind
 * sets those fields back to null.
 */
package com.quavifen.zunlan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

public class ContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ViewHolder target;

  @UiThread
  public ContactAdapter$ViewHolder_ViewBinding(ContactAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the field in the
    // message, so a layout without one of these ids fails when the holder is created.
    target.contactIv = Utils.findRequiredViewAsType(source, R.id.contact_iv, "field 'contactIv'", ImageView.class);
    target.contactNicknameTv = Utils.findRequiredViewAsType(source, R.id.contact_nickname_tv, "field 'contactNicknameTv'", TextView.class);
    target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.contact_address_tv, "field 'contactAddressTv'", TextView.class);
    target.contactLogoIv = Utils.findRequiredViewAsType(source, R.id.contact_logo_iv, "field 'contactLogoIv'", ImageView.class);
    target.contactClick = Utils.findRequiredViewAsType(source, R.id.contact_click, "field 'contactClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactIv = null;
    target.contactNicknameTv = null;
    target.contactAddressTv = null;
    target.contactLogoIv = null;
    target.contactClick = null;
  }
}

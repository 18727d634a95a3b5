/*
 * Binds Fragment41's web view, progress bar and title text to views under the source view. unbind
 * clears them and refuses a second call.
 */
package com.quavifen.zunlan.fragment4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;
import com.tencent.smtt.sdk.WebView;

public class Fragment41_ViewBinding implements Unbinder {
  private Fragment41 target;

  @UiThread
  public Fragment41_ViewBinding(Fragment41 target, View source) {
    this.target = target;

    // The type checked is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the layout
    // must use that class at tbs_content.
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment41 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, null marks the binding as cleared.
    this.target = null;

    target.tbsContent = null;
    target.pbBar = null;
    target.tvTitle = null;
  }
}

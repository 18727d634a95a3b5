/*
 * Binds WebCoreActivity's view fields through ButterKnife. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor finds each view by id and casts
 * it, failing with a message that names the field if the view is missing or has the wrong type.
 * unbind nulls those fields and can run only once.
 */
package open.tbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;
import com.tencent.smtt.sdk.WebView;

public class WebCoreActivity_ViewBinding implements Unbinder {
  private WebCoreActivity target;

  @UiThread
  public WebCoreActivity_ViewBinding(WebCoreActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCoreActivity_ViewBinding(WebCoreActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong type throws, and the message names the
    // field, such as 'webviewToolbar'.
    target.webviewToolbar = Utils.findRequiredViewAsType(source, R.id.webview_toolbar, "field 'webviewToolbar'", Toolbar.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    target.contentWebCore = Utils.findRequiredViewAsType(source, R.id.content_web_core, "field 'contentWebCore'", RelativeLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCoreActivity target = this.target;
    // Because target is cleared first, a second call to unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewToolbar = null;
    target.pbBar = null;
    target.tbsContent = null;
    target.contentWebCore = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
  }
}

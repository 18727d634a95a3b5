/*
 * Wires a CircleDetailActivity to its layout. The constructor looks up each required view by
 * resource id and stores thirteen of them in the activity's fields. It attaches a click listener
 * to forty-five views, and every listener forwards to the activity's single onViewClicked(View)
 * method. It also keeps its own reference to each clicked view, so that unbind() can later detach
 * every listener and clear the activity's fields. The expected lifecycle is one construction after
 * the activity's content view exists, then at most one unbind(); a second unbind() throws.
 */
package com.quavifen.zunlan.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.quavifen.zunlan.R;

/**
 * Holds the binding state between construction and unbind(). A non-null target field doubles as
 * the "still bound" flag that unbind() checks.
 */
public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set in the constructor and cleared first thing in
   * unbind(), so null means the bindings are already gone.
   */
  private CircleDetailActivity target;

  /**
   * Each View field from here down keeps a view that received a click listener, whether or not the
   * activity also stores it. The activity-side fields alone would not reach the views that are
   * bound only by method, so these fields are what let unbind() remove every listener.
   */
  private View circleCommentEdtView;

  private View circleDetailScView;

  private View circleDetailBackView;

  private View llCircleDetailCommenttvView;

  private View circleDetailZanView;

  private View circleDetailForwardView;

  /**
   * The numbered circleCommentBiaoqing views, 1 through 36, are all treated the same way: each
   * only gets a click listener and is never copied into the activity. Inside onViewClicked they
   * can only be told apart by view id.
   */
  private View circleCommentBiaoqing1View;

  private View circleCommentBiaoqing2View;

  private View circleCommentBiaoqing3View;

  private View circleCommentBiaoqing4View;

  private View circleCommentBiaoqing5View;

  private View circleCommentBiaoqing6View;

  private View circleCommentBiaoqing7View;

  private View circleCommentBiaoqing8View;

  private View circleCommentBiaoqing9View;

  private View circleCommentBiaoqing10View;

  private View circleCommentBiaoqing11View;

  private View circleCommentBiaoqing12View;

  private View circleCommentBiaoqing13View;

  private View circleCommentBiaoqing14View;

  private View circleCommentBiaoqing15View;

  private View circleCommentBiaoqing16View;

  private View circleCommentBiaoqing17View;

  private View circleCommentBiaoqing18View;

  private View circleCommentBiaoqing19View;

  private View circleCommentBiaoqing20View;

  private View circleCommentBiaoqing21View;

  private View circleCommentBiaoqing22View;

  private View circleCommentBiaoqing23View;

  private View circleCommentBiaoqing24View;

  private View circleCommentBiaoqing25View;

  private View circleCommentBiaoqing26View;

  private View circleCommentBiaoqing27View;

  private View circleCommentBiaoqing28View;

  private View circleCommentBiaoqing29View;

  private View circleCommentBiaoqing30View;

  private View circleCommentBiaoqing31View;

  private View circleCommentBiaoqing32View;

  private View circleCommentBiaoqing33View;

  /**
   * The 35 field is declared, bound and cleared before 34. Every binding is independent, so this
   * order has no effect on lookups or clicks.
   */
  private View circleCommentBiaoqing35View;

  private View circleCommentBiaoqing34View;

  private View circleCommentBiaoqing36View;

  /**
   * circleCommentCommit, imgExpression and imgFriend, like the numbered views, are bound only for
   * clicks and never stored on the activity.
   */
  private View circleCommentCommitView;

  private View imgExpressionView;

  private View imgFriendView;

  /**
   * Entry point for an activity that uses the window's decor view as the search root, so ids are
   * looked up across the whole window hierarchy. The activity must already have set its content
   * view, or the first required lookup fails.
   */
  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup against source. All lookups are required: if an id is missing or the
   * view has an unexpected type, the library throws an IllegalStateException whose message
   * includes the quoted description, such as "field 'circleDetailNum'", so the failing binding can
   * be identified. target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need a listener, with or without a cast. Each lookup
    // overwrites it, and the lasting reference goes into the matching field.
    View view;
    // Views needed only as fields are fetched and cast in one call. The Java types here
    // (FamiliarRecyclerView, TextView, LinearLayout and so on) must match the view classes the
    // layout uses for those ids.
    target.circleDetailComment = Utils.findRequiredViewAsType(source, R.id.circle_detail_comment, "field 'circleDetailComment'", FamiliarRecyclerView.class);
    target.circleDetailNum = Utils.findRequiredViewAsType(source, R.id.circle_detail_num, "field 'circleDetailNum'", TextView.class);
    target.circleCommentKeybord = Utils.findRequiredViewAsType(source, R.id.circle_comment_keybord, "field 'circleCommentKeybord'", LinearLayout.class);
    target.circleCommentTab = Utils.findRequiredViewAsType(source, R.id.circle_comment_tab, "field 'circleCommentTab'", LinearLayout.class);
    // The comment edit text is both a field and a click source, so it is first fetched untyped,
    // with a description naming both uses, and then cast separately.
    view = Utils.findRequiredView(source, R.id.circle_comment_edt, "field 'circleCommentEdt' and method 'onViewClicked'");
    // Casting after the lookup lets the same View instance serve both as the typed EditText on the
    // activity and as the listener owner kept just below.
    target.circleCommentEdt = Utils.castView(view, R.id.circle_comment_edt, "field 'circleCommentEdt'", EditText.class);
    // Kept here so unbind() can still clear this view's listener after the activity's
    // circleCommentEdt has been nulled.
    circleCommentEdtView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has finished with the first one. Rapid taps across these forty-five views
    // therefore reach the activity once per burst, not once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view through unchanged. Its id is the only thing that
        // distinguishes the forty-five click sources for the activity.
        target.onViewClicked(clicked);
      }
    });
    // Another field-only lookup. It receives no listener and so is not tracked in this class.
    target.circleDetailZanicon = Utils.findRequiredViewAsType(source, R.id.circle_detail_zanicon, "field 'circleDetailZanicon'", ImageView.class);
    // This binding only stores the SwipeRefreshLayout; no refresh listener is set on it here, so
    // any refresh behaviour depends on the activity's own code.
    target.circleCommentSfl = Utils.findRequiredViewAsType(source, R.id.circle_comment_sfl, "field 'circleCommentSfl'", SwipeRefreshLayout.class);
    target.circleDetailScico = Utils.findRequiredViewAsType(source, R.id.circle_detail_scico, "field 'circleDetailScico'", ImageView.class);
    target.circleDetailScnum = Utils.findRequiredViewAsType(source, R.id.circle_detail_scnum, "field 'circleDetailScnum'", TextView.class);
    target.circleDetailCommenttv = Utils.findRequiredViewAsType(source, R.id.circle_detail_commenttv, "field 'circleDetailCommenttv'", TextView.class);
    target.circleDetailNumFx = Utils.findRequiredViewAsType(source, R.id.circle_detail_num_fx, "field 'circleDetailNumFx'", TextView.class);
    // circleDetailSc is the second view that is both an activity field and a click source. It
    // follows the same find, cast, keep, listen sequence as the edit text.
    view = Utils.findRequiredView(source, R.id.circle_detail_sc, "field 'circleDetailSc' and method 'onViewClicked'");
    target.circleDetailSc = Utils.castView(view, R.id.circle_detail_sc, "field 'circleDetailSc'", LinearLayout.class);
    circleDetailScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llExpression = Utils.findRequiredViewAsType(source, R.id.ll_expression, "field 'llExpression'", LinearLayout.class);
    // From here on, each view is bound only to the click method. The description names just
    // "method 'onViewClicked'", nothing is written to the activity, and the reference survives
    // only in this class's field.
    view = Utils.findRequiredView(source, R.id.circle_detail_back, "method 'onViewClicked'");
    circleDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Clicks are bound on the ll_circle_detail_commenttv container, while circleDetailCommenttv is
    // only a field. A click here therefore reaches onViewClicked with the container's id.
    view = Utils.findRequiredView(source, R.id.ll_circle_detail_commenttv, "method 'onViewClicked'");
    llCircleDetailCommenttvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Likewise, circle_detail_zan gets the listener while circleDetailZanicon stays field-only, so
    // onViewClicked sees the zan id rather than the icon's.
    view = Utils.findRequiredView(source, R.id.circle_detail_zan, "method 'onViewClicked'");
    circleDetailZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_detail_forward, "method 'onViewClicked'");
    circleDetailForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The thirty-six numbered views follow the same find, keep, listen pattern. Their positions in
    // this sequence do not matter because no step reads another's result.
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing1, "method 'onViewClicked'");
    circleCommentBiaoqing1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing2, "method 'onViewClicked'");
    circleCommentBiaoqing2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing3, "method 'onViewClicked'");
    circleCommentBiaoqing3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing4, "method 'onViewClicked'");
    circleCommentBiaoqing4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing5, "method 'onViewClicked'");
    circleCommentBiaoqing5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing6, "method 'onViewClicked'");
    circleCommentBiaoqing6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing7, "method 'onViewClicked'");
    circleCommentBiaoqing7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing8, "method 'onViewClicked'");
    circleCommentBiaoqing8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing9, "method 'onViewClicked'");
    circleCommentBiaoqing9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing10, "method 'onViewClicked'");
    circleCommentBiaoqing10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing11, "method 'onViewClicked'");
    circleCommentBiaoqing11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing12, "method 'onViewClicked'");
    circleCommentBiaoqing12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing13, "method 'onViewClicked'");
    circleCommentBiaoqing13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing14, "method 'onViewClicked'");
    circleCommentBiaoqing14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing15, "method 'onViewClicked'");
    circleCommentBiaoqing15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing16, "method 'onViewClicked'");
    circleCommentBiaoqing16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing17, "method 'onViewClicked'");
    circleCommentBiaoqing17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing18, "method 'onViewClicked'");
    circleCommentBiaoqing18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing19, "method 'onViewClicked'");
    circleCommentBiaoqing19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing20, "method 'onViewClicked'");
    circleCommentBiaoqing20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing21, "method 'onViewClicked'");
    circleCommentBiaoqing21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing22, "method 'onViewClicked'");
    circleCommentBiaoqing22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing23, "method 'onViewClicked'");
    circleCommentBiaoqing23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing24, "method 'onViewClicked'");
    circleCommentBiaoqing24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing25, "method 'onViewClicked'");
    circleCommentBiaoqing25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing26, "method 'onViewClicked'");
    circleCommentBiaoqing26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing27, "method 'onViewClicked'");
    circleCommentBiaoqing27View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing28, "method 'onViewClicked'");
    circleCommentBiaoqing28View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing29, "method 'onViewClicked'");
    circleCommentBiaoqing29View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing30, "method 'onViewClicked'");
    circleCommentBiaoqing30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing31, "method 'onViewClicked'");
    circleCommentBiaoqing31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing32, "method 'onViewClicked'");
    circleCommentBiaoqing32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing33, "method 'onViewClicked'");
    circleCommentBiaoqing33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing35, "method 'onViewClicked'");
    circleCommentBiaoqing35View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing34, "method 'onViewClicked'");
    circleCommentBiaoqing34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_comment_biaoqing36, "method 'onViewClicked'");
    circleCommentBiaoqing36View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The commit view forwards to the same handler as every other source. This class reads nothing
    // from circleCommentEdt when it is clicked.
    view = Utils.findRequiredView(source, R.id.circle_comment_commit, "method 'onViewClicked'");
    circleCommentCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_expression, "method 'onViewClicked'");
    imgExpressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last binding. If any earlier required lookup threw, the constructor stopped before reaching
    // here, so no binding object is returned and the listeners already attached stay in place.
    view = Utils.findRequiredView(source, R.id.img_friend, "method 'onViewClicked'");
    imgFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled before the clearing work. A repeated call
    // then fails at the check below instead of running the work twice.
    CircleDetailActivity target = this.target;
    // A second unbind() lands here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirteen fields the constructor assigned, so the activity no longer
    // references these views. A field added in the constructor needs a matching line here.
    target.circleDetailComment = null;
    target.circleDetailNum = null;
    target.circleCommentKeybord = null;
    target.circleCommentTab = null;
    target.circleCommentEdt = null;
    target.circleDetailZanicon = null;
    target.circleCommentSfl = null;
    target.circleDetailScico = null;
    target.circleDetailScnum = null;
    target.circleDetailCommenttv = null;
    target.circleDetailNumFx = null;
    target.circleDetailSc = null;
    target.llExpression = null;

    // Each listener holds the activity through the captured target, so clearing the listener
    // breaks that view-to-activity link; nulling the field then drops this object's hold on the
    // view. These calls dereference every field without a null check, which relies on the
    // constructor having run to completion.
    circleCommentEdtView.setOnClickListener(null);
    circleCommentEdtView = null;
    circleDetailScView.setOnClickListener(null);
    circleDetailScView = null;
    circleDetailBackView.setOnClickListener(null);
    circleDetailBackView = null;
    llCircleDetailCommenttvView.setOnClickListener(null);
    llCircleDetailCommenttvView = null;
    circleDetailZanView.setOnClickListener(null);
    circleDetailZanView = null;
    circleDetailForwardView.setOnClickListener(null);
    circleDetailForwardView = null;
    // The same removal is applied to each numbered view, in the same order in which they were
    // bound.
    circleCommentBiaoqing1View.setOnClickListener(null);
    circleCommentBiaoqing1View = null;
    circleCommentBiaoqing2View.setOnClickListener(null);
    circleCommentBiaoqing2View = null;
    circleCommentBiaoqing3View.setOnClickListener(null);
    circleCommentBiaoqing3View = null;
    circleCommentBiaoqing4View.setOnClickListener(null);
    circleCommentBiaoqing4View = null;
    circleCommentBiaoqing5View.setOnClickListener(null);
    circleCommentBiaoqing5View = null;
    circleCommentBiaoqing6View.setOnClickListener(null);
    circleCommentBiaoqing6View = null;
    circleCommentBiaoqing7View.setOnClickListener(null);
    circleCommentBiaoqing7View = null;
    circleCommentBiaoqing8View.setOnClickListener(null);
    circleCommentBiaoqing8View = null;
    circleCommentBiaoqing9View.setOnClickListener(null);
    circleCommentBiaoqing9View = null;
    circleCommentBiaoqing10View.setOnClickListener(null);
    circleCommentBiaoqing10View = null;
    circleCommentBiaoqing11View.setOnClickListener(null);
    circleCommentBiaoqing11View = null;
    circleCommentBiaoqing12View.setOnClickListener(null);
    circleCommentBiaoqing12View = null;
    circleCommentBiaoqing13View.setOnClickListener(null);
    circleCommentBiaoqing13View = null;
    circleCommentBiaoqing14View.setOnClickListener(null);
    circleCommentBiaoqing14View = null;
    circleCommentBiaoqing15View.setOnClickListener(null);
    circleCommentBiaoqing15View = null;
    circleCommentBiaoqing16View.setOnClickListener(null);
    circleCommentBiaoqing16View = null;
    circleCommentBiaoqing17View.setOnClickListener(null);
    circleCommentBiaoqing17View = null;
    circleCommentBiaoqing18View.setOnClickListener(null);
    circleCommentBiaoqing18View = null;
    circleCommentBiaoqing19View.setOnClickListener(null);
    circleCommentBiaoqing19View = null;
    circleCommentBiaoqing20View.setOnClickListener(null);
    circleCommentBiaoqing20View = null;
    circleCommentBiaoqing21View.setOnClickListener(null);
    circleCommentBiaoqing21View = null;
    circleCommentBiaoqing22View.setOnClickListener(null);
    circleCommentBiaoqing22View = null;
    circleCommentBiaoqing23View.setOnClickListener(null);
    circleCommentBiaoqing23View = null;
    circleCommentBiaoqing24View.setOnClickListener(null);
    circleCommentBiaoqing24View = null;
    circleCommentBiaoqing25View.setOnClickListener(null);
    circleCommentBiaoqing25View = null;
    circleCommentBiaoqing26View.setOnClickListener(null);
    circleCommentBiaoqing26View = null;
    circleCommentBiaoqing27View.setOnClickListener(null);
    circleCommentBiaoqing27View = null;
    circleCommentBiaoqing28View.setOnClickListener(null);
    circleCommentBiaoqing28View = null;
    circleCommentBiaoqing29View.setOnClickListener(null);
    circleCommentBiaoqing29View = null;
    circleCommentBiaoqing30View.setOnClickListener(null);
    circleCommentBiaoqing30View = null;
    circleCommentBiaoqing31View.setOnClickListener(null);
    circleCommentBiaoqing31View = null;
    circleCommentBiaoqing32View.setOnClickListener(null);
    circleCommentBiaoqing32View = null;
    circleCommentBiaoqing33View.setOnClickListener(null);
    circleCommentBiaoqing33View = null;
    circleCommentBiaoqing35View.setOnClickListener(null);
    circleCommentBiaoqing35View = null;
    circleCommentBiaoqing34View.setOnClickListener(null);
    circleCommentBiaoqing34View = null;
    circleCommentBiaoqing36View.setOnClickListener(null);
    circleCommentBiaoqing36View = null;
    circleCommentCommitView.setOnClickListener(null);
    circleCommentCommitView = null;
    imgExpressionView.setOnClickListener(null);
    imgExpressionView = null;
    // Final release. After this returns, the object holds no references to views or to the
    // activity, and calling unbind() again throws.
    imgFriendView.setOnClickListener(null);
    imgFriendView = null;
  }
}

/*
 * Binds PayOrderActivity's layout views to its fields and sends clicks from the payment radio
 * buttons, their surrounding ll_ rows and tv_click to the activity's single onClick method. The
 * two-argument constructor does all lookups and listener wiring, and the one-argument form only
 * supplies the window's decor view as the search root. Each clickable view is also kept in a
 * private field of this class so unbind can detach its listener later. unbind may run only once:
 * afterwards the activity's view fields and this object's references are all null.
 */
package com.quavifen.zunlan.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;

/**
 * Holds the bound activity plus every view that got a click listener; target also serves as the
 * bound/unbound flag that unbind checks.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
    private PayOrderActivity target;
    /**
     * Each of these nine fields holds one view that received a listener in the constructor, kept
     * only so unbind can remove that listener.
     */
    private View rbYibaoView;
    private View rbJuheView;
    private View rbYueView;
    private View tvClickView;
    private View llYibaoView;
    private View llJuheView;
    private View llYueView;
    private View rbAlipayView;
    private View llAlipayView;

    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        // Searches the whole window, so this must run after the activity has set its content view,
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups: if an id is absent from source, or the view is not of the given class,
        // Utils throws and puts the quoted field text in the message, so a layout that drops or
        // retypes a view fails here at bind time.
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.tvOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tvOrderinfo'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Lookup and cast are split so the same View can be stored in the activity field and also
        // given the listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.rb_yibao, "field 'rbYibao' and method 'onClick'");
        target.rbYibao = Utils.castView(view, R.id.rb_yibao, "field 'rbYibao'", RadioButton.class);
        rbYibaoView = view;
        // Every listener forwards to target.onClick, which has to tell the sources apart by view
        // id; the debouncing base class ignores further clicks on any view it wraps until the main
        // thread gets through its next posted task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_juhe, "field 'rbJuhe' and method 'onClick'");
        target.rbJuhe = Utils.castView(view, R.id.rb_juhe, "field 'rbJuhe'", RadioButton.class);
        rbJuheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_yue, "field 'rbYue' and method 'onClick'");
        target.rbYue = Utils.castView(view, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
        rbYueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
        target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
        tvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The row layouts get the same handler as their radio buttons, so tapping either the row
        // or the button reaches onClick, each with its own id.
        view = Utils.findRequiredView(source, R.id.ll_yibao, "field 'llYibao' and method 'onClick'");
        target.llYibao = Utils.castView(view, R.id.ll_yibao, "field 'llYibao'", LinearLayout.class);
        llYibaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_juhe, "field 'llJuhe' and method 'onClick'");
        target.llJuhe = Utils.castView(view, R.id.ll_juhe, "field 'llJuhe'", LinearLayout.class);
        llJuheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onClick'");
        target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
        llYueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay' and method 'onClick'");
        target.rbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        rbAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        llAlipayView = view;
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
        // Reading target into a local and nulling the field before doing anything else makes a
        // second unbind throw instead of repeating the work on an already cleared activity.
        PayOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, in the same fields the constructor filled.
        target.llLeft = null;
        target.tvTitle = null;
        target.llRight = null;
        target.tvOrderid = null;
        target.tvOrderinfo = null;
        target.tvPrice = null;
        target.rbYibao = null;
        target.rbJuhe = null;
        target.rbYue = null;
        target.tvClick = null;
        target.llYibao = null;
        target.llJuhe = null;
        target.llYue = null;
        target.rbAlipay = null;
        target.llAlipay = null;

        // Listeners come off before each reference is dropped: the anonymous listeners capture
        // target, so left attached they would keep the activity reachable from its views. These
        // calls rely on the constructor having finished, which is what leaves all nine fields
        // non-null.
        rbYibaoView.setOnClickListener(null);
        rbYibaoView = null;
        rbJuheView.setOnClickListener(null);
        rbJuheView = null;
        rbYueView.setOnClickListener(null);
        rbYueView = null;
        tvClickView.setOnClickListener(null);
        tvClickView = null;
        llYibaoView.setOnClickListener(null);
        llYibaoView = null;
        llJuheView.setOnClickListener(null);
        llJuheView = null;
        llYueView.setOnClickListener(null);
        llYueView = null;
        rbAlipayView.setOnClickListener(null);
        rbAlipayView = null;
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
    }
}

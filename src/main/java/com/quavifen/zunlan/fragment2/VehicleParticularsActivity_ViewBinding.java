/*
 * Binds VehicleParticularsActivity's fields to the views of its layout and sends clicks from the
 * book button, the customer-service row, the favourite row and the back icon to its onClick. Views
 * used only for clicks get no activity field and are held just here, so unbind can remove their
 * listeners. The constructor needs the content view already set, and unbind clears the activity's
 * fields, detaches every listener and marks itself spent, so a second call throws.
 */
package com.quavifen.zunlan.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.zunlan.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class VehicleParticularsActivity_ViewBinding implements Unbinder {
    private VehicleParticularsActivity target;
    /**
     * Four views that received listeners, kept only for unbind; only the book button among them is
     * also an activity field.
     */
    private View bookImmediatelyTvView;
    private View collectionLlView;
    private View customerServiceLlView;
    private View vehicleBackIcView;

    @UiThread
    public VehicleParticularsActivity_ViewBinding(VehicleParticularsActivity target) {
        // Uses the decor view as the root, so the lookups can find only views that are in the
        // window by the time this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleParticularsActivity_ViewBinding(final VehicleParticularsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.vehicleBanner = Utils.findRequiredViewAsType(source, R.id.vehicle_banner, "field 'vehicleBanner'", Banner.class);
        target.carBrandTv = Utils.findRequiredViewAsType(source, R.id.car_brand_tv, "field 'carBrandTv'", TextView.class);
        target.rentalTv = Utils.findRequiredViewAsType(source, R.id.rental_tv, "field 'rentalTv'", TextView.class);
        target.cashDepositTv = Utils.findRequiredViewAsType(source, R.id.cash_deposit_tv, "field 'cashDepositTv'", TextView.class);
        target.glBrandTv = Utils.findRequiredViewAsType(source, R.id.gl_brand_tv, "field 'glBrandTv'", TextView.class);
        target.glCarTv = Utils.findRequiredViewAsType(source, R.id.gl_car_tv, "field 'glCarTv'", TextView.class);
        target.glSeatnumberTv = Utils.findRequiredViewAsType(source, R.id.gl_seatnumber_tv, "field 'glSeatnumberTv'", TextView.class);
        target.glAccelerationTv = Utils.findRequiredViewAsType(source, R.id.gl_acceleration_tv, "field 'glAccelerationTv'", TextView.class);
        target.glDriveTv = Utils.findRequiredViewAsType(source, R.id.gl_drive_tv, "field 'glDriveTv'", TextView.class);
        target.glOilsTv = Utils.findRequiredViewAsType(source, R.id.gl_Oils_tv, "field 'glOilsTv'", TextView.class);
        target.glOilTypeTv = Utils.findRequiredViewAsType(source, R.id.gl_oil_type_tv, "field 'glOilTypeTv'", TextView.class);
        target.glDisplacementTv = Utils.findRequiredViewAsType(source, R.id.gl_displacement_tv, "field 'glDisplacementTv'", TextView.class);
        target.rentCarIv = Utils.findRequiredViewAsType(source, R.id.rent_car_iv, "field 'rentCarIv'", ImageView.class);
        target.recommendCarRcv = Utils.findRequiredViewAsType(source, R.id.recommend_car_rcv, "field 'recommendCarRcv'", RecyclerView.class);
        target.glAcceleration2Tv = Utils.findRequiredViewAsType(source, R.id.gl_acceleration2_tv, "field 'glAcceleration2Tv'", TextView.class);
        target.glRateOfWork = Utils.findRequiredViewAsType(source, R.id.gl_rate_of_work, "field 'glRateOfWork'", TextView.class);
        // The declared type is the Tencent SDK WebView, so the layout's web_webview must be that
        // class or this cast-checked lookup throws.
        target.webContextTv = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webContextTv'", WebView.class);
        target.vehicleCollectionIv = Utils.findRequiredViewAsType(source, R.id.vehicle_collection_iv, "field 'vehicleCollectionIv'", ImageView.class);
        // The book button is both an activity field, which getData enables and disables by stock,
        // and a click source, so it goes through findRequiredView and castView.
        view = Utils.findRequiredView(source, R.id.book_immediately_tv, "field 'bookImmediatelyTv' and method 'onClick'");
        target.bookImmediatelyTv = Utils.castView(view, R.id.book_immediately_tv, "field 'bookImmediatelyTv'", TextView.class);
        bookImmediatelyTvView = view;
        // Like the other three, this listener only forwards to target.onClick, which picks the
        // action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that need only a click handler are looked up without a cast, so any View subclass
        // works there, and the error text names only the method.
        view = Utils.findRequiredView(source, R.id.customer_service_ll, "method 'onClick'");
        customerServiceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_ll, "method 'onClick'");
        collectionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_back_ic, "method 'onClick'");
        vehicleBackIcView = view;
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
        // Nulling target before clearing anything means a repeated unbind throws
        // IllegalStateException instead of acting on an already cleared activity.
        VehicleParticularsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all nineteen view fields the constructor set on the activity.
        target.vehicleBanner = null;
        target.carBrandTv = null;
        target.rentalTv = null;
        target.cashDepositTv = null;
        target.glBrandTv = null;
        target.glCarTv = null;
        target.glSeatnumberTv = null;
        target.glAccelerationTv = null;
        target.glDriveTv = null;
        target.glOilsTv = null;
        target.glOilTypeTv = null;
        target.glDisplacementTv = null;
        target.rentCarIv = null;
        target.recommendCarRcv = null;
        target.glAcceleration2Tv = null;
        target.glRateOfWork = null;
        target.webContextTv = null;
        target.vehicleCollectionIv = null;
        target.bookImmediatelyTv = null;

        // Removes each listener before dropping the view: the anonymous listeners capture target,
        // so left attached they would keep the activity reachable from its views.
        bookImmediatelyTvView.setOnClickListener(null);
        bookImmediatelyTvView = null;
        customerServiceLlView.setOnClickListener(null);
        customerServiceLlView = null;
        collectionLlView.setOnClickListener(null);
        collectionLlView = null;
        vehicleBackIcView.setOnClickListener(null);
        vehicleBackIcView = null;
    }
}

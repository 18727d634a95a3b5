/*
 * Shows a dialog with no title, a transparent window and no cancelling, whose image spins without
 * end until the dialog is dismissed. onCreateDialog builds the dialog and starts the rotation, and
 * onDismiss stops that same animation through the shared field.
 */
package com.amap.api.col.ln3;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import cn.sharesdk.R;

public class hv extends DialogFragment {
    /**
     * Kept so onDismiss can stop the rotation started when the dialog was built.
     */
    private Animation a;

    private Dialog a(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = ie.a(getActivity(), R.array.smssdk_country_group_d, null);
        ImageView imageView = (ImageView) view.findViewById(com.quavifen.zunlan.R.id.avatar_container);
        // Pivoting at half the view's own width and height spins the image about its centre, one
        // full turn every 2000 ms at constant speed.
        this.a = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.a.setRepeatCount(Animation.INFINITE);
        this.a.setInterpolator(new LinearInterpolator());
        this.a.setDuration(2000);
        this.a.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(this.a);
        dialog.setContentView(view);
        // set on the fragment, which hands its own flag to the dialog after onCreateDialog
        setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return a(getActivity());
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Animation animation = this.a;
        // The null check covers a dismissal while the field is still unset.
        if (animation != null) {
            animation.cancel();
        }
    }
}

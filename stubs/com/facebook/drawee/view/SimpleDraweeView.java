// Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view.SimpleDraweeView): an
// ImageView that loads the URI it is given through Picasso (Fresco itself cannot start under
// Robolectric). A null or empty URI clears the image.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uriString) {
        if (uriString == null || uriString.isEmpty()) {
            Picasso.with(getContext()).cancelRequest(this);
            setImageDrawable(null);
            return;
        }
        Picasso.with(getContext()).load(uriString).into(this);
    }
}

/*
 * Plugs Glide into the banner's image loader: the banner creates each view through
 * createImageView, then fills it through displayImage.
 */
package tool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}

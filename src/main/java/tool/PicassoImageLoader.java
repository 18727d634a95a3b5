/*
 * Loads banner images with Picasso, using the path object's string form as the address and a plain
 * ImageView per page.
 */
package tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner - 图片加载
 */
public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // ARGB_8888 decodes at full 32-bit color with alpha.
        Picasso.with(context).load(path.toString()).config(Bitmap.Config.ARGB_8888).into(imageView);
    }

    /**
     * 提供createImageView 方法，如果不用可以不重写这个方法，
     * 主要是方便自定义ImageView的创建
     */
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

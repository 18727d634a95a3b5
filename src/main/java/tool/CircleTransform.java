/*
 * Picasso transformation that crops the centred square of a bitmap and paints it as an
 * anti-aliased circle on a new transparent bitmap with the same side. It cuts the square first,
 * recycles the input once a new bitmap exists, then draws the square through a clamped shader;
 * key() gives Picasso a fixed cache key so circled results are cached apart from plain ones.
 */
package tool;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso 圆形头像：取图片中间的正方形，裁成圆
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 300×200 source, size is 200, x is 50 and y is 0, so the middle 200×200 block is
        // kept.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (squared != source) {
            source.recycle();
        }
        // ARGB keeps the corners outside the circle transparent.
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // The square's pixels have already been painted into result, so it is no longer needed;
        // only result goes back to Picasso.
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}

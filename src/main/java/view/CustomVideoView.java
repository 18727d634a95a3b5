/*
 * VideoView whose measured size ignores the video's aspect ratio and takes whatever size the
 * parent offers, so the video fills that area.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 铺满父布局的 VideoView（欢迎页视频），不按视频比例缩小
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as the fallback, getDefaultSize returns the spec size for EXACTLY and AT_MOST and
        // 0 for UNSPECIFIED, so an unbounded parent gives a zero-size view.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}

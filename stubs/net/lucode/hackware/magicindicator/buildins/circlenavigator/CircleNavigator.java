// Stand-in for MagicIndicator's CircleNavigator: a centred row of small circles, one per page,
// the current page's filled.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mSpacing;
    private int mCircleCount;
    private int mCurrentIndex;

    public CircleNavigator(Context context) {
        super(context);
        mRadius = UIUtil.dip2px(context, 3);
        mSpacing = UIUtil.dip2px(context, 8);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(UIUtil.dip2px(context, 1));
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        if (mCurrentIndex >= count) mCurrentIndex = Math.max(0, count - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = mRadius * 2 + mSpacing;
        float x = (getWidth() - (mCircleCount * step - mSpacing)) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            mPaint.setStyle(i == mCurrentIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, y, mRadius, mPaint);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    /**
     * Scroll offsets are ignored in this stub, so the filled circle jumps on onPageSelected.
     * MagicIndicator's CircleNavigator slides it between circles while the pager is dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

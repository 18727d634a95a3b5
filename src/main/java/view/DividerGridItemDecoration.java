/*
 * Item decoration that uses one drawable as grid lines. getItemOffsets() leaves a gap of the
 * drawable's intrinsic height under each item and its intrinsic width to the right, except in the
 * last row and last column. onDraw() paints the drawable into those gaps around every visible
 * child, taking its margins into account.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔线：每格下方和右侧画给定的 drawable（最后一行不画下方，最后一列不画右侧）
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Its intrinsic width and height set the line thickness.
     */
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context, @DrawableRes int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawables without an intrinsic size report -1; max(0, …) turns that into no line.
        int w = Math.max(0, mDivider.getIntrinsicWidth());
        int h = Math.max(0, mDivider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //下方横线
            int left = child.getLeft() - params.leftMargin;
            // right reaches w past the item, so the horizontal line also fills the corner below
            // the vertical line.
            int right = child.getRight() + params.rightMargin + w;
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + h);
            mDivider.draw(c);
            //右侧竖线
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            mDivider.setBounds(left, top, left + w, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Example: 10 items in 3 columns give remainder 1, so the last row starts at 9. With 9
        // items the remainder is 0 and the full last row starts at 6.
        int lastRowStart = count - ((count % spanCount == 0) ? spanCount : count % spanCount);
        // The rightmost cell has (position + 1) % spanCount == 0; this holds only when every item
        // takes one span.
        boolean lastColumn = (position + 1) % spanCount == 0;
        boolean lastRow = position >= lastRowStart;
        outRect.set(0, 0, lastColumn ? 0 : Math.max(0, mDivider.getIntrinsicWidth()),
                lastRow ? 0 : Math.max(0, mDivider.getIntrinsicHeight()));
    }
}

/*
 * ViewGroup that shows image URLs as square cells. setUrlList() and setIsShowAll() call refresh(),
 * which rebuilds one ImageView per shown URL, starts a Picasso load into it and requests layout.
 * onMeasure() then picks the column count and cell size from the shown count and width. onLayout()
 * reads mColumns and mCellSize as left by onMeasure(), so it depends on measuring having run
 * first. Clicks report position, URL and the whole list.
 */
package view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：1 张时放大显示，4 张时 2×2，其余每行 3 张；不显示全部时最多 9 张
 */
public class NineGridTestLayout extends ViewGroup {
    /**
     * Cap used when not showing all images.
     */
    private static final int MAX_COUNT = 9;

    /**
     * Never null, because setUrlList() swaps null for an empty list; a given list is stored as is.
     */
    private List<String> mUrlList = new ArrayList<>();
    private boolean mIsShowAll = false;
    private OnClickImageListener mListener;
    //格子间距
    private int mSpacing;
    /**
     * Set by onMeasure() and read by onLayout().
     */
    private int mColumns = 3;
    private int mCellSize;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp converted to pixels for the current screen density.
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public void setUrlList(List<String> urlList) {
        mUrlList = urlList == null ? new ArrayList<String>() : urlList;
        refresh();
    }

    /**
     * @param isShowAll false 时最多显示 9 张
     */
    public void setIsShowAll(boolean isShowAll) {
        // Skips a rebuild when the flag is unchanged.
        if (mIsShowAll != isShowAll) {
            mIsShowAll = isShowAll;
            refresh();
        }
    }

    public void setListener(OnClickImageListener listener) {
        mListener = listener;
    }

    private void refresh() {
        removeAllViews();
        int count = getShowCount();
        for (int i = 0; i < count; i++) {
            // Copied into final locals so each cell's click listener reports its own position and
            // URL.
            final int position = i;
            final String url = mUrlList.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickImage(position, url, mUrlList);
                    }
                }
            });
            addView(imageView);
            // A null or empty URL leaves the cell blank but still takes a slot.
            if (!TextUtils.isEmpty(url)) {
                // fit() waits for the view's size, which onMeasure gives as exactly one cell.
                Picasso.with(getContext()).load(url).fit().centerCrop().into(imageView);
            }
        }
        requestLayout();
    }

    private int getShowCount() {
        return mIsShowAll ? mUrlList.size() : Math.min(mUrlList.size(), MAX_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getShowCount();
        // Four images form a 2×2 grid; every other count uses 3 columns.
        mColumns = count == 4 ? 2 : 3;
        // The width always assumes three columns and two gaps, so the 2×2 case uses three-column
        // cells and leaves the third column empty. Example: width 300px, no padding, spacing 9px
        // gives (300 − 18) / 3 = 94.
        mCellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mSpacing * 2) / 3);
        // With the example numbers, a single image becomes 94 × 2 + 9 = 197px square.
        if (count == 1) {
            //单张图片占两格
            mCellSize = mCellSize * 2 + mSpacing;
        }
        // Rounds up: 7 images in 3 columns make 3 rows.
        int rows = (count + mColumns - 1) / mColumns;
        // No images give height 0, padding included. Three rows of 94px give 3 × 94 + 2 × 9 = 300
        // plus vertical padding.
        int height = rows == 0 ? 0 : rows * mCellSize + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // refresh() adds exactly the shown count of children, so each measured child has a
            // cell.
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Index i goes to column i % mColumns and row i / mColumns. Index 4 in 3 columns lands
            // in column 1, row 1, at left = padding + 103 with the example cell.
            int left = getPaddingLeft() + (i % mColumns) * (mCellSize + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (mCellSize + mSpacing);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }

    public interface OnClickImageListener {
        /**
         * @param position 点击的第几张
         * @param url      这张的地址
         * @param urlList  全部地址
         */
        void onClickImage(int position, String url, List<String> urlList);
    }
}

/*
 * Measures how far a ScrollView or ListView is from its top or bottom edge, and returns 0 for null
 * or any other view type.
 */
package com.amap.api.col.ln3;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

public class hy {
    // distance scrolled from the top, or the distance left to the bottom when fromTop is false
    public int a(View view, boolean fromTop) {
        if (view == null) {
            return 0;
        }
        if (view instanceof ScrollView) {
            if (fromTop) {
                return view.getScrollY();
            }
            ScrollView scrollView = (ScrollView) view;
            // The ScrollView needs a child here; child bottom 2000, height 800 and scrollY 500
            // give 2000 - 1300 = 700.
            return scrollView.getChildAt(0).getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
        } else if (!(view instanceof ListView)) {
            return 0;
        } else {
            ListView listView = (ListView) view;
            if (listView.getChildCount() <= 0 || listView.getAdapter() == null) {
                return 0;
            }
            if (fromTop) {
                View firstChild = listView.getChildAt(0);
                // Assumes every row is as tall as the first visible one: position 10, rows 100
                // high, top at -30 gives 1030.
                return (listView.getFirstVisiblePosition() * firstChild.getHeight()) - firstChild.getTop();
            }
            View lastChild = listView.getChildAt(listView.getChildCount() - 1);
            // 50 items, last visible 20, its height 100 and bottom 850, and a list 800 high give
            // 29 × 100 + 50 = 2950.
            return ((listView.getAdapter().getCount() - listView.getLastVisiblePosition()) - 1) * lastChild.getHeight()
                    + lastChild.getBottom() - listView.getHeight();
        }
    }
}

// Stand-in for Banner 1.4 (com.youth.banner.Transformer): page transformer classes for
// Banner.setBannerAnimation. Default is the ViewPager's plain slide.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}

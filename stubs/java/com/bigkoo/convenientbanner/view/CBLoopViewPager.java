// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.view.CBLoopViewPager): the banner's
// ViewPager; its adapter repeats the pages so it can scroll on endlessly, starting mid-way.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CBLoopViewPager extends ViewPager {
    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The banner's adapter repeats its pages an even number of times, so the middle is page 0.

    /** The first page, in the middle of the repeats (away from both ends). */
    public int getFristItem() {
        return getAdapter() == null ? 0 : getAdapter().getCount() / 2;
    }

    /** The last page, just before the middle of the repeats. */
    public int getLastItem() {
        return Math.max(0, getFristItem() - 1);
    }
}

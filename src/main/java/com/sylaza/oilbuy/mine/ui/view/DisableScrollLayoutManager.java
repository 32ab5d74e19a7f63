/*
 * A grid layout manager whose vertical scrolling stays off until setVerticalScrollEnabled(true) is
 * called.
 */
package com.sylaza.oilbuy.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class DisableScrollLayoutManager extends GridLayoutManager {
    /**
     * Starts false, so a new instance never scrolls vertically. Only setVerticalScrollEnabled
     * changes it.
     */
    private boolean isScrollEnabled = false;
    private boolean isLockFoot = false;

    public DisableScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
       }

    public DisableScrollLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        }

    public DisableScrollLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);

    }



    @Override
    public boolean canScrollVertically() {
        // True only when the flag is set and the grid itself could scroll vertically, so a
        // horizontal grid still reports false.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }
    public boolean getVerticalScrollEnabled() {
        return isScrollEnabled;
    }

    public void setVerticalScrollEnabled(boolean flag) {
        isScrollEnabled = flag;
    }

}

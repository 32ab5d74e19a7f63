/*
 * ViewPager whose swiping can be switched off: while scanScroll is false it neither intercepts nor
 * handles touches, and the short-circuit skips the ViewPager logic entirely.
 */
package com.sylaza.oilbuy.productcenter.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean scanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scanScroll && super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scanScroll && super.onTouchEvent(event);
    }

    /**
     * Applies from the next touch event; the default true keeps normal swiping.
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }
}

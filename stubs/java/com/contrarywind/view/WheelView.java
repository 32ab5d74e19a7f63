// Stand-in for Android-PickerView 4.1.x's wheel (com.contrarywind.view.WheelView): only what the code
// here names: the divider types, and scrollBy(velocityY), which turns a fling into a scroll of the wheel.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private float totalScrollY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls the wheel by a fling's vertical velocity (px/s), over about a tenth of a second. */
    public void scrollBy(float velocityY) {
        totalScrollY -= velocityY / 10f;
        invalidate();
    }
}

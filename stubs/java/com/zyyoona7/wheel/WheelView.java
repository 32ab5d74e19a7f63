// Stand-in for zyyoona7 WheelView 1.0.7 (com.zyyoona7.wheel.WheelView): a vertical wheel of items
// (Integers shown through setIntegerNeedFormat, others by toString), five rows high, the selected
// one in the middle. Dragging turns it; when it settles on another item the listener hears of it.
// setSelectedItemPosition only repositions.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> data = new ArrayList<>();
    private int selected;
    private float offset, lastY;
    private String integerFormat;
    private float textSize, lineSpacing, boundaryMargin, dividerHeight;
    private int normalColor = 0xFF888888, selectedColor = 0xFF000000, dividerColor = 0xFF000000;
    private boolean autoFitTextSize, showDivider, drawSelectedRect, curved;
    private float refractRatio = 1f;
    private OnItemSelectedListener<T> onItemSelectedListener;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = px(TypedValue.COMPLEX_UNIT_SP, 15);
        lineSpacing = px(TypedValue.COMPLEX_UNIT_DIP, 2);
        dividerHeight = px(TypedValue.COMPLEX_UNIT_DIP, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        return textSize * 1.2f + lineSpacing * 2;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public T getSelectedItemData() {
        return selected < data.size() ? data.get(selected) : null;
    }

    /** Shows the item at position without telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selected = position;
            offset = 0;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    /** Called when the wheel settles on the item at position after the user turned it. */
    protected void onItemSelected(T item, int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, item, position);
        }
    }

    protected String textOf(T item) {
        if (item instanceof Integer && integerFormat != null) {
            return String.format(integerFormat, item);
        }
        return String.valueOf(item);
    }

    public void setIntegerNeedFormat(String integerFormat) {
        this.integerFormat = integerFormat;
        invalidate();
    }

    public void setTextSize(float textSize, boolean isSp) {
        this.textSize = isSp ? px(TypedValue.COMPLEX_UNIT_SP, textSize) : textSize;
        requestLayout();
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.lineSpacing = isDp ? px(TypedValue.COMPLEX_UNIT_DIP, lineSpacing) : lineSpacing;
        requestLayout();
    }

    /** Space kept free at the sides of the text when it is fitted to the width. */
    public void setTextBoundaryMargin(float margin, boolean isDp) {
        boundaryMargin = isDp ? px(TypedValue.COMPLEX_UNIT_DIP, margin) : margin;
        invalidate();
    }

    public void setDividerHeight(float height, boolean isDp) {
        dividerHeight = isDp ? px(TypedValue.COMPLEX_UNIT_DIP, height) : height;
        invalidate();
    }

    public void setAutoFitTextSize(boolean autoFit) {
        autoFitTextSize = autoFit;
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Whether the selected row's band is filled (with the divider colour, faintly). */
    public void setDrawSelectedRect(boolean draw) {
        drawSelectedRect = draw;
        invalidate();
    }

    /** Whether rows away from the middle shrink, as on a drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    /** Size of the selected row's text relative to the others when curved. */
    public void setRefractRatio(float ratio) {
        refractRatio = ratio;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = itemHeight();
        float centerY = getHeight() / 2f;
        if (drawSelectedRect) {
            paint.setColor(dividerColor & 0x22FFFFFF);
            canvas.drawRect(0, centerY - item / 2, getWidth(), centerY + item / 2, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            paint.setStrokeWidth(dividerHeight);
            canvas.drawLine(0, centerY - item / 2, getWidth(), centerY - item / 2, paint);
            canvas.drawLine(0, centerY + item / 2, getWidth(), centerY + item / 2, paint);
        }
        // Rows beyond either end of the data are left empty, since this stub has no cyclic mode,
        // which zyyoona7 WheelView offers through setCyclic.
        for (int i = -ROWS / 2 - 1; i <= ROWS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * item + offset;
            // Curving here only shrinks text with its distance from the middle, to no less than
            // 0.6 of its size; zyyoona7 WheelView instead draws a 3D drum by rotating each row
            // with a Camera.
            float size = curved ? textSize * Math.max(0.6f, 1f - Math.abs(y - centerY) / getHeight()) : textSize;
            paint.setTextSize(i == 0 ? size * (curved ? refractRatio : 1f) : size);
            String text = textOf(data.get(index));
            float room = getWidth() - boundaryMargin * 2;
            if (autoFitTextSize && room > 0 && paint.measureText(text) > room) {
                paint.setTextSize(paint.getTextSize() * room / paint.measureText(text));
            }
            paint.setColor(Math.abs(y - centerY) < item / 2 ? selectedColor : normalColor);
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float max = selected * itemHeight();
                float min = -(data.size() - 1 - selected) * itemHeight();
                offset = Math.max(min, Math.min(max, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight to the nearest row, with no fling or smooth scroll,
                // unlike zyyoona7 WheelView, which flings by the finger's velocity and scrolls to
                // the row before reporting it.
                int target = Math.round(selected - offset / itemHeight());
                target = Math.max(0, Math.min(data.size() - 1, target));
                offset = 0;
                invalidate();
                if (target != selected) {
                    selected = target;
                    onItemSelected(data.get(target), target);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

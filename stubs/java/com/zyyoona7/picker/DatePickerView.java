// Stand-in for zyyoona7 picker 1.0.7 (com.zyyoona7.picker.DatePickerView): the year-month-day picker,
// with the wheel styling setters applied to all three wheels.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.wheel.WheelView;

import java.util.function.Consumer;

public class DatePickerView extends BaseDatePickerView {
    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void each(Consumer<WheelView<?>> setter) {
        setter.accept(yearWv);
        setter.accept(monthWv);
        setter.accept(dayWv);
    }

    public void setTextSize(float textSize, boolean isSp) {
        each(w -> w.setTextSize(textSize, isSp));
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        each(w -> w.setLineSpacing(lineSpacing, isDp));
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        each(w -> w.setTextBoundaryMargin(margin, isDp));
    }

    public void setDividerHeight(float height, boolean isDp) {
        each(w -> w.setDividerHeight(height, isDp));
    }

    /** Year-month mode: the day wheel and its label go. */
    public void hideDayItem() {
        dayWv.setVisibility(View.GONE);
        dayTv.setVisibility(View.GONE);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        each(w -> w.setAutoFitTextSize(autoFit));
    }

    public void setNormalItemTextColor(int color) {
        each(w -> w.setNormalItemTextColor(color));
    }

    public void setSelectedItemTextColor(int color) {
        each(w -> w.setSelectedItemTextColor(color));
    }

    public void setShowDivider(boolean show) {
        each(w -> w.setShowDivider(show));
    }

    public void setDividerColor(int color) {
        each(w -> w.setDividerColor(color));
    }

    public void setDrawSelectedRect(boolean draw) {
        each(w -> w.setDrawSelectedRect(draw));
    }

    public void setCurved(boolean curved) {
        each(w -> w.setCurved(curved));
    }

    public void setRefractRatio(float ratio) {
        each(w -> w.setRefractRatio(ratio));
    }

    public void setShowLabel(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        yearTv.setVisibility(visibility);
        monthTv.setVisibility(visibility);
        dayTv.setVisibility(dayWv.getVisibility() == View.VISIBLE ? visibility : View.GONE);
    }
}

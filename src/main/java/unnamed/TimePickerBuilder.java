/*
 * Collects settings for a time picker through chained setters and then creates the picker. Every
 * setter writes fields of one PickerViewOptions object and returns the builder, and build passes
 * that same object to the TimePickerView constructor. Nothing is checked or defaulted here, so
 * values reach the options exactly as set, and a second build call hands the same object to a
 * second picker.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    /**
     * The builder's only state; the constructor creates it with a fixed argument, and the setters
     * only ever assign into it.
     */
    private PickerViewOptions options;

    /**
     * The context and selection listener are the only values required up front; everything else
     * keeps whatever PickerViewOptions starts with.
     */
    public TimePickerBuilder(Context context, OnOptionsSelectListener timeSelectListener) {
        this.options = new PickerViewOptions(2);
        this.options.context = context;
        this.options.optionsSelectListener = timeSelectListener;
    }

    public TimePickerBuilder setBackgroundColor(int backgroundColor) {
        this.options.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * The center color is kept in textColorCenter and the outer color below in textColorOut.
     */
    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.options.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.options.currentDate = date;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        this.options.textColorOut = textColorOut;
        return this;
    }

    /**
     * The layout id and its listener are set together, so a later call replaces both.
     */
    public TimePickerBuilder setLayoutRes(int res, DateListener customListener) {
        this.options.layoutId = res;
        this.options.dateListener = customListener;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.options.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.options.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.options.submitText = submitText;
        return this;
    }

    /**
     * The decor view is stored in the options' contentContainer field.
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.options.contentContainer = decorView;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.options.isCyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setDrawLabel(boolean drawLabel) {
        this.options.drawLabel = drawLabel;
        return this;
    }

    public TimePickerBuilder setEnableClipView(boolean enableClipView) {
        this.options.enableClipView = enableClipView;
        return this;
    }

    public TimePickerBuilder setTitleColor(int titleColor) {
        this.options.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilder setTitleTextColor(int titleTextColor) {
        this.options.titleTextColor = titleTextColor;
        return this;
    }

    /**
     * Stored apart from the date range, so setting one does not alter the other.
     */
    public TimePickerBuilder setStartYear(int startYear) {
        this.options.startYear = startYear;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.options.title = title;
        return this;
    }

    /**
     * Start and end are stored as given, with no ordering or null check here.
     */
    public TimePickerBuilder setRange(Calendar start, Calendar end) {
        this.options.startDate = start;
        this.options.endDate = end;
        return this;
    }

    /**
     * The center size is stored as itemTextSizeSelected and the outer size below as itemTextSize.
     */
    public TimePickerBuilder setCenterTextSize(int centerTextSize) {
        this.options.itemTextSizeSelected = centerTextSize;
        return this;
    }

    public TimePickerBuilder setOutTextSize(int outTextSize) {
        this.options.itemTextSize = outTextSize;
        return this;
    }

    /**
     * The array reference itself is stored, so changing the array afterwards changes what the
     * options hold.
     */
    public TimePickerBuilder setTypeFlags(boolean[] flags) {
        this.options.visibleFields = flags;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setDividerHeight(int dividerHeight) {
        this.options.dividerHeight = dividerHeight;
        return this;
    }

    /**
     * All six labels are overwritten on each call, so pass the current value for any label that
     * should stay.
     */
    public TimePickerBuilder setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        this.options.labelYear = year;
        this.options.labelMonth = month;
        this.options.labelDay = day;
        this.options.labelHours = hours;
        this.options.labelMinutes = minutes;
        this.options.labelSeconds = seconds;
        return this;
    }

    /**
     * Uses the same six-field order as setLabels, and every margin is likewise replaced on each
     * call.
     */
    public TimePickerBuilder setMargins(int year, int month, int day, int hours, int minutes, int seconds) {
        this.options.marginYear = year;
        this.options.marginMonth = month;
        this.options.marginDay = day;
        this.options.marginHours = hours;
        this.options.marginMinutes = minutes;
        this.options.marginSeconds = seconds;
        return this;
    }

    /**
     * Stored as isDrawCenterLine.
     */
    public TimePickerBuilder setDrawLines(boolean drawLines) {
        this.options.isDrawCenterLine = drawLines;
        return this;
    }

    public TimePickerBuilder setTitleVisible(boolean titleVisible) {
        this.options.titleVisible = titleVisible;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.options.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSelectChangeListener(TimeSelectChangeListener selectChangeListener) {
        this.options.selectChangeListener = selectChangeListener;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        this.options.dividerType = dividerType;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setItemsVisibleCount(int itemsVisibleCount) {
        this.options.itemsVisibleCount = itemsVisibleCount;
        return this;
    }

    /**
     * Each call creates a new TimePickerView from the same options object.
     */
    public TimePickerView build() {
        return new TimePickerView(this.options);
    }
}

// Stand-in for zyyoona7 picker 1.0.7 (com.zyyoona7.picker.base.BaseDatePickerView): year (1900-2100),
// month and day wheels side by side, each followed by its label, starting on today. When the user
// settles a wheel on another value the listener hears the whole date; setSelected* only reposition.
package com.zyyoona7.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class BaseDatePickerView extends LinearLayout {
    private static final int MIN_YEAR = 1900, MAX_YEAR = 2100;
    protected final WheelView<Integer> yearWv, monthWv;
    protected final DayWheelView dayWv;
    protected final TextView yearTv, monthTv, dayTv;
    private OnDateSelectedListener onDateSelectedListener;

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        yearWv = new WheelView<>(context);
        monthWv = new WheelView<>(context);
        dayWv = new DayWheelView(context);
        yearTv = column(yearWv, "年");
        monthTv = column(monthWv, "月");
        dayTv = column(dayWv, "日");
        yearWv.setData(range(MIN_YEAR, MAX_YEAR));
        monthWv.setData(range(1, 12));
        Calendar today = Calendar.getInstance();
        setSelectedYear(today.get(Calendar.YEAR));
        setSelectedMonth(today.get(Calendar.MONTH) + 1);
        setSelectedDay(today.get(Calendar.DAY_OF_MONTH));
        WheelView.OnItemSelectedListener<Integer> changed = (wheel, data, position) -> {
            if (wheel != dayWv) {
                dayWv.setYearAndMonth(getSelectedYear(), getSelectedMonth());
            }
            if (onDateSelectedListener != null) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(getSelectedYear(), getSelectedMonth() - 1, getSelectedDay());
                onDateSelectedListener.onDateSelected(this, getSelectedYear(), getSelectedMonth(), getSelectedDay(), c.getTime());
            }
        };
        yearWv.setOnItemSelectedListener(changed);
        monthWv.setOnItemSelectedListener(changed);
        dayWv.setOnItemSelectedListener(changed);
    }

    private TextView column(WheelView<Integer> wheel, String label) {
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView text = new TextView(getContext());
        text.setText(label);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public int getSelectedYear() {
        return yearWv.getSelectedItemData();
    }

    public int getSelectedMonth() {
        return monthWv.getSelectedItemData();
    }

    public int getSelectedDay() {
        return dayWv.getSelectedItemData();
    }

    public void setSelectedYear(int year) {
        yearWv.setSelectedItemPosition(year - MIN_YEAR);
        dayWv.setYearAndMonth(getSelectedYear(), getSelectedMonth());
    }

    public void setSelectedMonth(int month) {
        monthWv.setSelectedItemPosition(month - 1);
        dayWv.setYearAndMonth(getSelectedYear(), getSelectedMonth());
    }

    public void setSelectedDay(int day) {
        dayWv.setSelectedItemPosition(day - 1);
    }

    public WheelView<Integer> getYearWv() {
        return yearWv;
    }

    public WheelView<Integer> getMonthWv() {
        return monthWv;
    }

    public DayWheelView getDayWv() {
        return dayWv;
    }

    public TextView getYearTv() {
        return yearTv;
    }

    public TextView getMonthTv() {
        return monthTv;
    }

    public TextView getDayTv() {
        return dayTv;
    }
}

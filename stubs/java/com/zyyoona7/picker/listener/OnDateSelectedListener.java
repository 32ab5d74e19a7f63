// Stand-in for zyyoona7 picker 1.0.7 (com.zyyoona7.picker.listener.OnDateSelectedListener): the date
// the user settled on (month 1-12).
package com.zyyoona7.picker.listener;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date);
}

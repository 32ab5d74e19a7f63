/*
 * Mutable holder of public settings for a wheel picker in either options or time mode. Callers
 * write the fields directly, and the inline values serve as the defaults. The constructor only
 * chooses the layout resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerViewOptions {
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;
    private static final int COLOR_BLACK = 0xff000000;
    private static final int COLOR_WHITE = 0xffffffff;
    private static final int TEXT_COLOR_CENTER = 0xff057dff;
    private static final int DIVIDER_COLOR = 0xfff5f5f5;

    public Context context;
    public ViewGroup contentContainer;
    public int layoutId;
    /**
     * A fresh six-flag array is made per instance; the first three start visible and the last
     * three hidden.
     */
    public boolean[] visibleFields = {true, true, true, false, false, false};
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
    public String optionLabel1, optionLabel2, optionLabel3;
    public int offset1, offset2, offset3, offset4, offset5, offset6;
    public int option1, option2, option3, option4, option5, option6;
    public int startYear;
    public int endYear;
    /**
     * 17 is the value of Gravity.CENTER.
     */
    public int gravity = 17;
    public Calendar startDate, endDate, currentDate;
    public boolean isCyclic = false;
    public boolean isDrawCenterLine = false;
    public boolean isTouchable = false;
    public boolean isDateTimeLinked = false;
    public boolean isLunar = false;
    public boolean isAlphaGradient = false;
    public boolean isCenterLabelShown;
    public boolean isCenterLabel = true;
    public boolean isDialog = false;

    public String cancelText;
    public String submitText;
    public String title;
    /**
     * Both selected-text colours start from TEXT_COLOR_CENTER. Every colour here is an ARGB int
     * with alpha 0xff, so each is fully opaque.
     */
    public int textColorCenterSelected = TEXT_COLOR_CENTER;
    public int textColorOutSelected = TEXT_COLOR_CENTER;
    public int textColorBackground = COLOR_BLACK;
    public int textColorWhite = COLOR_WHITE;
    public int dividerColorSelected = DIVIDER_COLOR;
    /**
     * Text sizes are plain ints with no unit attached here.
     */
    public int textSizeContent = 17;
    public int itemTextSize = 18;
    public int itemTextSizeSelected = 18;
    public int textColorOut = 0xffa8a8a8;
    public int textColorCenter = 0xff2a2a2a;
    public int dividerColor = 0xffd5d5d5;
    /**
     * These fields have no initializer, so they and the margin ints start at 0, and drawLabel,
     * enableClipView and titleVisible start false.
     */
    public int submitColor, cancelColor, titleColor, titleTextColor, dividerHeight, itemsVisibleCount;
    public int marginYear, marginMonth, marginDay, marginHours, marginMinutes, marginSeconds;
    public boolean drawLabel, enableClipView, titleVisible;
    public int backgroundColor = 0xffffffff;
    public float lineSpacingMultiplier = 1.6f;

    /**
     * Listener and formatter fields start null until a caller assigns them.
     */
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public TimeSelectChangeListener selectChangeListener;
    public PickerFormatter pickerFormatter;
    public DateListener dateListener;
    public PickerLayout pickerDecoration;

    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public PickerViewOptions(int type) {
        // Only type 1 (TYPE_OPTIONS) picks the options layout; TYPE_TIME and any other value fall
        // through to the time layout.
        if (type == 1) {
            layoutId = R.layout.pickerview_options;
        } else {
            layoutId = R.layout.pickerview_time;
        }
    }
}

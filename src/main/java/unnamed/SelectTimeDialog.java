/*
 * Shows a bottom dialog configured by a Builder, either as a date picker or as one or two plain
 * wheels, and reports the choice through OnSelectTimeListener when confirm is tapped. In date mode
 * the picker's selection is mirrored as dotted text into time1View, or into time2View when mode is
 * 2 and selectedIndex is 1. That text is what the listener receives and what re-seeds the picker.
 * In wheel mode, a province chosen on the first wheel refills the second wheel with its cities.
 * onCreateView calls bindViews before configuring anything, and onStart then sizes the window.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.CitysBean;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.Date;
import java.util.List;

/**
 * 选择日期（年月日的组合器）
 * 弹窗
 */
@SuppressLint("ValidFragment")
public class SelectTimeDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Second wheel; in two-list wheel mode it holds CityBean items and is refilled whenever the
     * first wheel lands on a ProvinceBean.
     */
    private WheelView wheelView2;
    private WheelView wheelView;

    /**
     * Read both while building the views and when confirm is tapped, so its mode and data fields
     * decide what onClick reports.
     */
    private Builder builder;
    private View rootView;
    private TextView cancelView;
    private TextView confirmView;
    private DatePickerView datePicker;
    /**
     * Copied from the builder in onCreateView and applied to both plain wheels; the date picker is
     * always set flat.
     */
    private boolean curved = true;
    private Window window;
    private TextView titleView;

    private int selectedIndex = 0;//0代表日期1选中，1代表日期2选中

    private LinearLayout wheelLayout;
    private TextView time1View;
    private TextView time2View;
    private LinearLayout selectLayout;
    private RelativeLayout titleLayout;

    private View line1, line2;

    private TextView switchDayMonthText;//切换按月或者按日选择的文本
    private LinearLayout switchDayMonthLayout;
    private LinearLayout selectChildLayout1, selectChildLayout2;
    private TextView centerTextView;
    private View headerLine;

    private int selectedColor;
    private int normalColor;

    /**
     * Stays null unless setOnSelectTimeListener is called, in which case confirm only dismisses.
     */
    private OnSelectTimeListener listener;

    public SelectTimeDialog(Builder builder) {
        this.builder = builder;
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        // Records the click before dispatching on the view id.
        ClickTracker.trackClick(this, v);
        switch (v.getId()) {
            case R.id.tv_select_time1:
                // Picker changes now go to the first text; the first text and underline get the
                // highlight color and the second ones the normal color.
                selectedIndex = 0;
                time1View.setTextColor(getResources().getColor(R.color.color_158BF9));
                line1.setBackgroundColor(getResources().getColor(R.color.color_158BF9));
                time2View.setTextColor(getResources().getColor(R.color.color_333333));
                line2.setBackgroundColor(getResources().getColor(R.color.color_333333));
                // The picker is moved back to the stored date only when the text splits on dots
                // into more than two parts. A year.month text leaves the picker where it is, and
                // parts such as "05" parse to 5.
                if (!TextUtils.isEmpty(time1View.getText().toString())) {
                    if (time1View.getText().toString().split("[.]").length > 2) {
                        // Posted to the picker's queue so the three setters run on the UI thread
                        // after this click has been handled.
                        datePicker.post(new Runnable() {
                            @Override
                            public void run() {
                                datePicker.setSelectedYear(Integer.valueOf(time1View.getText().toString().split("[.]")[0]));
                                datePicker.setSelectedMonth(Integer.valueOf(time1View.getText().toString().split("[.]")[1]));
                                datePicker.setSelectedDay(Integer.valueOf(time1View.getText().toString().split("[.]")[2]));
                            }
                        });
                    }
                }
                break;
            case R.id.tv_select_time2:
                // Mirror of the first case for the second date, whose block is hidden in mode 1.
                selectedIndex = 1;
                time2View.setTextColor(getResources().getColor(R.color.color_158BF9));
                line2.setBackgroundColor(getResources().getColor(R.color.color_158BF9));
                time1View.setTextColor(getResources().getColor(R.color.color_333333));
                line1.setBackgroundColor(getResources().getColor(R.color.color_333333));
                if (!TextUtils.isEmpty(time2View.getText().toString())) {
                    if (time2View.getText().toString().split("[.]").length > 2) {
                        datePicker.post(new Runnable() {
                            @Override
                            public void run() {
                                datePicker.setSelectedYear(Integer.valueOf(time2View.getText().toString().split("[.]")[0]));
                                datePicker.setSelectedMonth(Integer.valueOf(time2View.getText().toString().split("[.]")[1]));
                                datePicker.setSelectedDay(Integer.valueOf(time2View.getText().toString().split("[.]")[2]));
                            }
                        });
                    }
                }
                break;
            case R.id.ll_switch_day_month:
                // The day wheel's visibility is the month/day state. While it is visible the
                // picker is in day mode, so this branch switches to month mode, shortens the text
                // to year.month and hides the day wheel. The label then offers switching back to
                // days.
                if (datePicker.getDayWv().getVisibility() == View.VISIBLE) {
                    switchDayMonthText.setText("按日选择");
                    // Months below 10 get a leading zero, so 3 becomes "03" and 12 stays "12".
                    time1View.setText(datePicker.getSelectedYear() + "." + (datePicker.getSelectedMonth() <= 9 ? "0" + datePicker.getSelectedMonth() : datePicker.getSelectedMonth()));
                    datePicker.getDayWv().setVisibility(View.GONE);
                } else {
                    switchDayMonthText.setText("按月选择");
                    time1View.setText(datePicker.getSelectedYear() + "." + (datePicker.getSelectedMonth() <= 9 ? "0" + datePicker.getSelectedMonth() : datePicker.getSelectedMonth()) + "." + (datePicker.getSelectedDay() <= 9 ? "0" + datePicker.getSelectedDay() : datePicker.getSelectedDay()));
                    datePicker.getDayWv().setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    //滚轮选择
                    if (!builder.datePickerMode) {
                        //多个滚轮选择的
                        if (builder.firstWheelData != null && builder.secondWheelData != null) {
                            // The casts need the wheel lists to hold ProvinceBean and CityBean
                            // items. A null city selection sends "0" as the second id and the
                            // province name alone as the third argument. Otherwise the third
                            // argument is the province name followed directly by the city name.
                            if ((CitysBean.DataBean.ProvinceBean.CityBean) wheelView2.getSelectedItemData() != null) {
                                listener.onTimeSelected(String.valueOf(((CitysBean.DataBean.ProvinceBean) wheelView.getSelectedItemData()).getId()), String.valueOf(((CitysBean.DataBean.ProvinceBean.CityBean) wheelView2.getSelectedItemData()).getId()), ((CitysBean.DataBean.ProvinceBean) wheelView.getSelectedItemData()).getName() + ((CitysBean.DataBean.ProvinceBean.CityBean) wheelView2.getSelectedItemData()).getName());
                            } else {
                                listener.onTimeSelected(String.valueOf(((CitysBean.DataBean.ProvinceBean) wheelView.getSelectedItemData()).getId()), "0", ((CitysBean.DataBean.ProvinceBean) wheelView.getSelectedItemData()).getName());
                            }
                        } else {
                            //单个滚轮选择的
                            listener.onTimeSelected("", "", wheelView.getSelectedItemData());
                        }
                    } else {
                        //日期选择
                        if (builder.mode == 2) {
                            // Mode 2 reports both texts and mode 1 reports the first text twice;
                            // any other mode value reports nothing but still dismisses.
                            listener.onTimeSelected(time1View.getText().toString(), time2View.getText().toString(), "");
                        } else if (builder.mode == 1) {
                            //单选日期传到回调里面
                            listener.onTimeSelected(time1View.getText().toString(), time1View.getText().toString(), "");
                        }
                    }
                }
                // Reached whether or not a listener was set.
                dismiss();
                break;
            case R.id.tv_cancel:
                // Cancel closes without reporting and tolerates being called after the fragment
                // state was saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before the content view is attached, so this comes
        // before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so no container layout params are applied to the root.
        rootView = inflater.inflate(R.layout.dialog_screen_wheelview, null);
        bindViews(rootView);
        selectedColor = getActivity().getResources().getColor(R.color.color_333333);
        normalColor = getActivity().getResources().getColor(R.color.color_999999);
        curved = builder.curved;
        if (builder.datePickerMode) {
            datePicker.setTextSize(builder.normalTextSize, true);
            datePicker.setLineSpacing(8f, true);
            datePicker.setAutoFitTextSize(true);
            // A builder color of -1 means none was chosen, and the resource color is used instead.
            datePicker.setNormalItemTextColor(builder.normalTextColor == -1 ? getActivity().getResources().getColor(R.color.color_999999) : builder.normalTextColor);
            datePicker.setSelectedItemTextColor(builder.selectedTextColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedTextColor);
            // The boundary margin is taken from selectedTextSize; the builder has no separate
            // margin option.
            datePicker.setTextBoundaryMargin(builder.selectedTextSize, true);
            datePicker.setShowDivider(true);
            datePicker.getDayTv().setGravity(Gravity.CENTER);
            datePicker.getMonthTv().setGravity(Gravity.CENTER);
            datePicker.getYearTv().setGravity(Gravity.CENTER);
            datePicker.setDividerColor(getResources().getColor(R.color.color_ECECEC));
            datePicker.setDividerHeight(0.4f, true);
            datePicker.setDrawSelectedRect(false);
            datePicker.setCurved(false);
            datePicker.setRefractRatio(0.9f);
            datePicker.setShowLabel(false);
            WheelView year = datePicker.getYearWv();
            WheelView month = datePicker.getMonthWv();
            DayWheelView day = datePicker.getDayWv();
            // The formats add a year, month or day suffix inside each wheel item, and the day
            // format pads to two digits.
            year.setIntegerNeedFormat("%d年");
            month.setIntegerNeedFormat("%d月　");
            day.setIntegerNeedFormat("%02d日");
            //日历选择回调
            datePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(BaseDatePickerView view, int year, int month, int dayOfMonth, Date date) {
                    //两个日期选择模式
                    if (builder.mode == 2) {
                        // In mode 2, selectedIndex picks which text follows the picker, and
                        // yearMonthOnly drops the day so the text is year.month.
                        if (selectedIndex == 0) {
                            if (builder.yearMonthOnly) {
                                time1View.setText(year + "." + (month <= 9 ? "0" + month : month));
                            } else {
                                time1View.setText(year + "." + (month <= 9 ? "0" + month : month) + "." + (dayOfMonth <= 9 ? "0" + dayOfMonth : dayOfMonth));
                            }
                        } else {
                            if (builder.yearMonthOnly) {
                                time2View.setText(year + "." + (month <= 9 ? "0" + month : month));
                            } else {
                                time2View.setText(year + "." + (month <= 9 ? "0" + month : month) + "." + (dayOfMonth <= 9 ? "0" + dayOfMonth : dayOfMonth));
                            }
                        }
                    } else
                        //单个日期选择模式
                        if (builder.mode == 1) {
                            // In mode 1 with the switch shown, the day wheel's visibility replaces
                            // yearMonthOnly in choosing the format.
                            if (!builder.showDayMonthSwitch) {
                                if (builder.yearMonthOnly) {
                                    time1View.setText(year + "." + (month <= 9 ? "0" + month : month));
                                } else {
                                    time1View.setText(year + "." + (month <= 9 ? "0" + month : month) + "." + (dayOfMonth <= 9 ? "0" + dayOfMonth : dayOfMonth));
                                }
                            } else {
                                if (datePicker.getDayWv().getVisibility() == View.GONE) {
                                    time1View.setText(year + "." + (month <= 9 ? "0" + month : month));
                                } else {
                                    time1View.setText(year + "." + (month <= 9 ? "0" + month : month) + "." + (dayOfMonth <= 9 ? "0" + dayOfMonth : dayOfMonth));
                                }
                            }
                        }
                }
            });
            // Both texts start at today's date; hideDayItem removes the day wheel when only year
            // and month are picked.
            if (builder.yearMonthOnly) {
                datePicker.hideDayItem();
                time1View.setText(DateTimeHelper.formatNow("yyyy.MM"));
            } else {
                time1View.setText(DateTimeHelper.currentDate());
            }
            // The second field starts at today's date, as "yyyy.MM" in yearMonthOnly mode and
            // otherwise in seconds since the epoch formatted as "yyyy.MM.dd".
            time2View.setText(builder.yearMonthOnly ? DateTimeHelper.formatNow("yyyy.MM") : DateTimeHelper.formatSeconds(System.currentTimeMillis() / 1000, "yyyy.MM.dd"));
            //按日期1的文本设置默认选中的日期
            datePicker.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after onCreateView has returned, so it reads the text as last written
                    // below, including the mode 1 rewrites. A two-part year.month text does not
                    // move the picker.
                    if (!TextUtils.isEmpty(time1View.getText().toString())) {
                        if (time1View.getText().toString().split("[.]").length > 2) {
                            LogUtils.debug(this, "mTvSelectTime1值为：" + time1View.getText().toString());
                            datePicker.setSelectedYear(Integer.valueOf(time1View.getText().toString().split("[.]")[0]));
                            datePicker.setSelectedMonth(Integer.valueOf(time1View.getText().toString().split("[.]")[1]));
                            datePicker.setSelectedDay(Integer.valueOf(time1View.getText().toString().split("[.]")[2]));
                        }
                    }
                }
            });
            // The title text is set even when its layout is hidden; the header line follows the
            // title layout's visibility.
            titleView.setText(builder.title);
            titleLayout.setVisibility(builder.showTitleLayout ? View.VISIBLE : View.GONE);
            selectLayout.setVisibility(builder.showSelectLayout ? View.VISIBLE : View.GONE);
            headerLine.setVisibility(builder.showTitleLayout ? View.VISIBLE : View.GONE);
            // Mode 1 hides the center text and the second date block, then rewrites time1View with
            // the current date.
            if (builder.mode == 1) {
                centerTextView.setVisibility(View.GONE);
                selectChildLayout2.setVisibility(View.GONE);
                if (builder.yearMonthOnly) {
                    datePicker.hideDayItem();
                    time1View.setText(DateTimeHelper.formatNow("yyyy.MM"));
                } else {
                    time1View.setText(DateTimeHelper.formatNow("yyyy.MM.dd"));
                }

                // defaultMonthMode false starts in month mode with the day wheel hidden, and true
                // starts in day mode. Either way the text is built from the picker's selection at
                // this moment.
                if (builder.showDayMonthSwitch) {
                    switchDayMonthLayout.setVisibility(View.VISIBLE);
                    LogUtils.debug(this, "设置默认的日月切换为" + builder.defaultMonthMode);
                    if (builder.defaultMonthMode == false) {
                        switchDayMonthText.setText("按日选择");
                        time1View.setText(datePicker.getSelectedYear() + "." + (datePicker.getSelectedMonth() <= 9 ? "0" + datePicker.getSelectedMonth() : datePicker.getSelectedMonth()));
                        day.setVisibility(View.GONE);
                    } else {
                        switchDayMonthText.setText("按月选择");
                        time1View.setText(datePicker.getSelectedYear() + "." + (datePicker.getSelectedMonth() <= 9 ? "0" + datePicker.getSelectedMonth() : datePicker.getSelectedMonth()) + "." + (datePicker.getSelectedDay() <= 9 ? "0" + datePicker.getSelectedDay() : datePicker.getSelectedDay()));
                        day.setVisibility(View.VISIBLE);
                    }
                }

            }
        } else {
            // Wheel mode styles both wheels the same, even when only the first is shown.
            wheelView.setTextSize(builder.normalTextSize, true);
            wheelView.setLineSpacing(8f, true);
            wheelView.setAutoFitTextSize(true);
            wheelView.setNormalItemTextColor(builder.normalTextColor == -1 ? getActivity().getResources().getColor(R.color.color_999999) : builder.normalTextColor);
            wheelView.setSelectedItemTextColor(builder.selectedTextColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedTextColor);
            wheelView.setTextBoundaryMargin(builder.selectedTextSize, true);
            wheelView.setShowDivider(true);
            wheelView.setDividerColor(getResources().getColor(R.color.color_ECECEC));
            wheelView.setDividerHeight(0.4f, true);
            wheelView.setDrawSelectedRect(false);
            wheelView.setCurved(curved);
            wheelView.setRefractRatio(0.9f);

            //多个滚轮的时候
            wheelView2.setTextSize(builder.normalTextSize, true);
            wheelView2.setLineSpacing(8f, true);
            wheelView2.setAutoFitTextSize(true);
            wheelView2.setNormalItemTextColor(builder.normalTextColor == -1 ? getActivity().getResources().getColor(R.color.color_999999) : builder.normalTextColor);
            wheelView2.setSelectedItemTextColor(builder.selectedTextColor == -1 ? getActivity().getResources().getColor(R.color.color_333333) : builder.selectedTextColor);
            wheelView2.setTextBoundaryMargin(builder.selectedTextSize, true);
            wheelView2.setShowDivider(true);
            wheelView2.setDividerColor(getResources().getColor(R.color.color_ECECEC));
            wheelView2.setDividerHeight(0.4f, true);
            wheelView2.setDrawSelectedRect(false);
            wheelView2.setCurved(curved);
            wheelView2.setRefractRatio(0.9f);

            wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelView wheelview, Object data, int position) {
                    // A ProvinceBean selection replaces the second wheel's data with that
                    // province's cities; other item types leave the second wheel untouched.
                    if (data instanceof CitysBean.DataBean.ProvinceBean) {
                        wheelView2.setData(((CitysBean.DataBean.ProvinceBean) data).getCity());
                    }
                }
            });
            //隐藏时间选择栏并不显示
            selectLayout.setVisibility(View.GONE);
            datePicker.setVisibility(View.GONE);
            wheelLayout.setVisibility(View.VISIBLE);
            // Two wheels are shown only when both lists are set. Otherwise only the first wheel
            // shows firstWheelData, and confirm reports its selected item with empty ids.
            if (builder.firstWheelData != null && builder.secondWheelData != null) {
                //多个滚轮的时候
                wheelView.setVisibility(View.VISIBLE);
                wheelView2.setVisibility(View.VISIBLE);
                wheelView.setData(builder.firstWheelData);
                wheelView.setTextSize(builder.normalTextSize, true);
                wheelView2.setData(builder.secondWheelData);
                wheelView2.setTextSize(builder.normalTextSize, true);
            } else {
                //一个滚轮的时候
                wheelView.setVisibility(View.VISIBLE);
                wheelView.setData(builder.firstWheelData);
                wheelView.setTextSize(builder.normalTextSize, true);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        //大小调整(适应宽度)
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = dm.widthPixels;
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        params.dimAmount = 0.4f;
        window.setAttributes(params);
    }

    /**
     * Looks up every view that onCreateView and onClick use. It makes this dialog the click
     * handler for cancel, confirm, both date texts and the day/month switch, which is the only way
     * those taps reach onClick. It has to run before any of those fields is touched.
     */
    public void bindViews(View rootView) {
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_layout);
        time1View = (TextView) rootView.findViewById(R.id.tv_select_time1);
        line1 = rootView.findViewById(R.id.tv_select_line1);
        time2View = (TextView) rootView.findViewById(R.id.tv_select_time2);
        line2 = rootView.findViewById(R.id.tv_select_line2);
        selectLayout = (LinearLayout) rootView.findViewById(R.id.ll_select_layout);//日历选择
        wheelView = (WheelView) rootView.findViewById(R.id.wheelview);
        wheelView2 = (WheelView) rootView.findViewById(R.id.wheelview2);
        wheelLayout = (LinearLayout) rootView.findViewById(R.id.ll_wheelView);
        datePicker = (DatePickerView) rootView.findViewById(R.id.dpv_default);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        confirmView = (TextView) rootView.findViewById(R.id.tv_ok);
        headerLine = rootView.findViewById(R.id.header_line);
        centerTextView = (TextView) rootView.findViewById(R.id.tv_center_zhi);
        selectChildLayout1 = (LinearLayout) rootView.findViewById(R.id.ll_select_child_layout1);
        selectChildLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_select_child_layout2);
        switchDayMonthLayout = (LinearLayout) rootView.findViewById(R.id.ll_switch_day_month);
        switchDayMonthText = (TextView) rootView.findViewById(R.id.tv_switch_day_month);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        time1View.setOnClickListener(this);
        time2View.setOnClickListener(this);
        switchDayMonthLayout.setOnClickListener(this);
    }

    /**
     * Has to be set before confirm is tapped for the choice to be reported at all.
     */
    public void setOnSelectTimeListener(OnSelectTimeListener listener) {
        this.listener = listener;
    }

    //选择时间的回调监听
    public interface OnSelectTimeListener {
        <T> void onTimeSelected(String time1, String time2, T secondData);
    }

    /**
     * Collects options through public fields or chained setters. build hands the dialog this
     * builder itself, so changes made before the view is created are still seen.
     */
    public static class Builder {
        /**
         * 是否显示标题栏
         */
        public boolean showTitleLayout = true;

        /**
         * 是否显示时间选择栏
         */
        public boolean showSelectLayout = true;

        /**
         * 标题
         */
        public String title = "";

        /**
         * Passed to the wheels with a true flag in onCreateView; selectedTextSize is used there as
         * the text boundary margin.
         */
        public float normalTextSize = 18f;
        public float selectedTextSize = 33f;
        /**
         * -1 selects the default resource colors.
         */
        public int selectedTextColor = -1;
        public int normalTextColor = -1;

        /**
         * 选择模式(1、代表单选时间模式，2.普通日历选择模式)
         */
        public int mode = 2;
        /**
         * 是否为日历选择模式(true代表日历选择模式，false代表滚轮选择模式)
         */
        public boolean datePickerMode = true;

        //滚轮的数据
        public List<?> firstWheelData;

        //滚轮的数据
        public List<?> secondWheelData;

        //弧形滚动
        public boolean curved = true;
        /**
         * 是否显示日月切换逻辑
         */
        public boolean showDayMonthSwitch = false;
        /**
         * 日月切换的默认状态，默认为true——按日选择，false——按月选择
         */
        public boolean defaultMonthMode = true;
        /**
         * 是否只选择到年月
         */
        public boolean yearMonthOnly = false;

        /**
         * 创建弹窗
         */
        public SelectTimeDialog build() {
            return new SelectTimeDialog(this);
        }

        public Builder setCurved(boolean curved) {
            this.curved = curved;
            return this;
        }

        public Builder setDefaultMonthMode(boolean defaultMonthMode) {
            // Only takes effect in mode 1 with the day/month switch shown.
            this.defaultMonthMode = defaultMonthMode;
            return this;
        }

        /**
         * Also hides the day wheel and makes the initial texts year.month.
         */
        public Builder setYearMonthOnly(boolean yearMonthOnly) {
            this.yearMonthOnly = yearMonthOnly;
            return this;
        }

        public Builder hideSelectLayout() {
            this.showSelectLayout = false;
            return this;
        }

        public Builder hideTitleLayout() {
            this.showTitleLayout = false;
            return this;
        }

        /**
         * Setting both lists selects the two-wheel layout, which is used only when datePickerMode
         * is false.
         */
        public Builder setFirstWheelData(List<?> firstWheelData) {
            this.firstWheelData = firstWheelData;
            return this;
        }

        public Builder setSecondWheelData(List<?> secondWheelData) {
            this.secondWheelData = secondWheelData;
            return this;
        }

        /**
         * 设置模式为1或者2
         */
        public Builder setMode(@IntRange(from = 1, to = 2) int mode) {
            // Only 1 and 2 are handled in onCreateView and onClick; the annotation checks the
            // range at lint time, not at run time.
            this.mode = mode;
            return this;
        }

        public Builder setNormalTextColor(int normalTextColor) {
            this.normalTextColor = normalTextColor;
            return this;
        }

        public Builder setSelectedTextColor(int selectedTextColor) {
            this.selectedTextColor = selectedTextColor;
            return this;
        }

        /**
         * 设置模式为滚轮选择或者日期选择(false代表滚轮选择,true代表日期选择)
         */
        public Builder setDatePickerMode(boolean datePickerMode) {
            this.datePickerMode = datePickerMode;
            return this;
        }

        /**
         * 显示是否日月切换
         */
        public Builder setShowDayMonthSwitch(boolean showDayMonthSwitch) {
            this.showDayMonthSwitch = showDayMonthSwitch;
            return this;
        }

        /**
         * The int is widened into the float field.
         */
        public Builder setSelectedTextSize(int selectedTextSize) {
            this.selectedTextSize = selectedTextSize;
            return this;
        }

        public Builder setNormalTextSize(int normalTextSize) {
            this.normalTextSize = normalTextSize;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}

/*
 * Bottom-anchored dialog with five NumberPicker wheels (year, month, day, hour, minute) that keeps
 * its selection between a start and an end time. Every wheel change goes through onPick(), which
 * rebuilds a Calendar from the wheel values and passes it to setSelected(). setSelected() clamps
 * that Calendar to the range, stores it in mSelected and writes it back to every wheel, so the
 * wheels and mSelected stay in step. show() seeds the selection, and the select button formats
 * mSelected for the ResultHandler.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.quavifen.zunlan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框（年 月 日 时 分滚轮），只能选 startDate 到 endDate 之间的时间，
 * 确定后把 "yyyy-MM-dd HH:mm" 交给 ResultHandler
 */
public class CustomDatePicker {

    /**
     * 选择结果
     */
    public interface ResultHandler {
        /**
         * time is mSelected formatted as "yyyy-MM-dd HH:mm".
         */
        void handle(String time);
    }

    /**
     * Shared by parse() and the select button, so input and output use one pattern.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private ResultHandler mHandler;
    private Dialog mDialog;
    private NumberPicker yearPv, monthPv, dayPv, hourPv, minutePv;
    private Calendar mStart, mEnd, mSelected;
    /**
     * Applied to the month, day, hour and minute wheels each time setSelected() runs.
     */
    private boolean mIsLoop = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mHandler = resultHandler;
        mStart = parse(startDate);
        mEnd = parse(endDate);
        // A copy, so the selection never shares an object with the lower bound.
        mSelected = (Calendar) mStart.clone();

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_date_picker);
        Window window = mDialog.getWindow();
        // Anchored to the bottom and stretched to full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        yearPv = (NumberPicker) mDialog.findViewById(R.id.year_pv);
        monthPv = (NumberPicker) mDialog.findViewById(R.id.month_pv);
        dayPv = (NumberPicker) mDialog.findViewById(R.id.day_pv);
        hourPv = (NumberPicker) mDialog.findViewById(R.id.hour_pv);
        minutePv = (NumberPicker) mDialog.findViewById(R.id.minute_pv);
        // The year wheel spans only the range's years; finer bounds are enforced by clamping in
        // setSelected().
        yearPv.setMinValue(mStart.get(Calendar.YEAR));
        yearPv.setMaxValue(mEnd.get(Calendar.YEAR));
        monthPv.setMinValue(1);
        monthPv.setMaxValue(12);
        // The day maximum depends on the month and is set in setSelected().
        dayPv.setMinValue(1);
        hourPv.setMinValue(0);
        hourPv.setMaxValue(23);
        minutePv.setMinValue(0);
        minutePv.setMaxValue(59);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onPick();
            }
        };
        // FOCUS_BLOCK_DESCENDANTS keeps each wheel's inner text field from taking focus, so values
        // are scrolled rather than typed.
        for (NumberPicker pv : new NumberPicker[]{yearPv, monthPv, dayPv, hourPv, minutePv}) {
            pv.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pv.setOnValueChangedListener(listener);
        }

        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSelected has already been clamped, so the reported time is always within the
                // range.
                mHandler.handle(mFormat.format(mSelected.getTime()));
                mDialog.dismiss();
            }
        });
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        // GONE also frees the space the hour and minute wheels and their labels took.
        int visibility = show ? View.VISIBLE : View.GONE;
        hourPv.setVisibility(visibility);
        minutePv.setVisibility(visibility);
        mDialog.findViewById(R.id.hour_text).setVisibility(visibility);
        mDialog.findViewById(R.id.minute_text).setVisibility(visibility);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
        // Re-running setSelected() applies the new wrap flag to the wheels.
        setSelected(mSelected);
    }

    /**
     * 显示选择框，初始选中 time（"yyyy-MM-dd HH:mm"，超出范围时取最近的边界）
     */
    public void show(String time) {
        // A time that fails to parse becomes the current time, which is then clamped to the range.
        setSelected(parse(time));
        mDialog.show();
    }

    private Calendar parse(String time) {
        // On a parse failure the exception is only printed and the calendar keeps the current
        // time. A bad start or end date therefore quietly becomes "now".
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(mFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 滚轮变化：按滚轮上的值组成时间（日超过当月天数时取月末）
     */
    private void onPick() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, matching parsed times, so the range checks
        // compare whole minutes.
        calendar.clear();
        // Setting day 1 first lets getActualMaximum report the chosen month's length.
        calendar.set(yearPv.getValue(), monthPv.getValue() - 1, 1);
        // A day of 31 on the wheels in a 28-day February becomes 28; in a leap year it becomes 29.
        int day = Math.min(dayPv.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hourPv.getValue());
        calendar.set(Calendar.MINUTE, minutePv.getValue());
        setSelected(calendar);
    }

    /**
     * 把时间限制在范围内，并让滚轮显示它
     */
    private void setSelected(Calendar calendar) {
        // Comparison is by instant, so a time one minute past mEnd is replaced by a copy of mEnd.
        if (calendar.before(mStart)) {
            calendar = (Calendar) mStart.clone();
        } else if (calendar.after(mEnd)) {
            calendar = (Calendar) mEnd.clone();
        }
        mSelected = calendar;
        // The maximum must be set before the day value, because NumberPicker clamps a value to its
        // current range. Setting 31 while the maximum is still 28 would store 28. setValue does
        // not fire the change listener, so this method does not call itself back through onPick().
        dayPv.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        yearPv.setValue(calendar.get(Calendar.YEAR));
        monthPv.setValue(calendar.get(Calendar.MONTH) + 1);
        dayPv.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourPv.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePv.setValue(calendar.get(Calendar.MINUTE));
        // The year wheel is left out, so its wrapping is never changed here.
        for (NumberPicker pv : new NumberPicker[]{monthPv, dayPv, hourPv, minutePv}) {
            pv.setWrapSelectorWheel(mIsLoop);
        }
    }
}

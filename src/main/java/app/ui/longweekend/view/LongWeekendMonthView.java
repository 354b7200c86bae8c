/*
 * Builds the whole month in code when the view is constructed, with nothing inflated and nothing
 * rebound later. Rows are stacked vertically. Each long weekend adds a holiday name, optional
 * remarks and a horizontal row of fixed-size day cells. Sizes go through dp and sp conversions, so
 * the layout scales with screen density and font scale. Each cell's click passes its own
 * LongWeekendDay to the zoom callback.
 */
package app.ui.longweekend.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.zoom.ZoomCallback;

import com.velrobex.calendardatamodel.model.longweekend.LongWeekend;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendDay;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth;
import com.velrobex.irelandcalendar.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * One month of the long-weekend year: the month's title, then each long weekend with its holiday,
 * its remarks and a row of its days (the holiday itself in the holiday colour, the other days off
 * in the weekend colour). A tap on a day goes to the zoom callback.
 */
public class LongWeekendMonthView extends LinearLayout {

    public final LongWeekendMonth month;

    /**
     * The width is set by the caller and the height wraps its content, so the month grows with its
     * number of long weekends.
     */
    public LongWeekendMonthView(Context context, int width, ZoomCallback zoomCallback, LongWeekendMonth month) {
        super(context);
        this.month = month;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        TextView title = text(month.getMonthTitle(), 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        addView(title);

        // The short weekday array is indexed by the Calendar.DAY_OF_WEEK constants (1 for Sunday
        // to 7 for Saturday), so it can be indexed directly with date.get(Calendar.DAY_OF_WEEK).
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        for (LongWeekend longWeekend : month.getLongWeekends()) {
            TextView holiday = text(longWeekend.getHolidayName(), 16);
            holiday.setPadding(0, dp(6), 0, 0);
            addView(holiday);
            // Remarks get a line only when they are non-null and non-empty. Otherwise the day row
            // follows the holiday name directly.
            if (longWeekend.getRemarks() != null && !longWeekend.getRemarks().isEmpty()) {
                addView(text(longWeekend.getRemarks(), 13));
            }
            LinearLayout days = new LinearLayout(context);
            days.setOrientation(HORIZONTAL);
            for (LongWeekendDay day : longWeekend.getLongWeekendDayArrayList()) {
                // The model's month counts from 1 and GregorianCalendar's from 0, so month 3
                // becomes 2, which is March.
                Calendar date = new GregorianCalendar(day.getYear(), day.getMonth() - 1, day.getDay());
                // Each cell shows two lines: the weekday's short name, then the day number.
                TextView cell = text(weekdays[date.get(Calendar.DAY_OF_WEEK)] + "\n" + day.getDay(), 14);
                cell.setGravity(Gravity.CENTER);
                cell.setBackgroundColor(ContextCompat.getColor(context,
                        day.isHoliday() ? R.color.long_weekend_holiday : R.color.long_weekend_weekend));
                // Cells are 48 dp squares with 4 dp gaps above and to the right. They are not
                // weighted, so a long run of days can run past the view's width.
                LayoutParams params = new LayoutParams(dp(48), dp(48));
                params.setMargins(0, dp(4), dp(4), 0);
                cell.setLayoutParams(params);
                // The lambda captures this cell's own day, so each tap reports the day it was
                // drawn for.
                cell.setOnClickListener(view -> zoomCallback.onDayClick(day));
                days.addView(cell);
            }
            addView(days);
        }
    }

    private TextView text(String value, int sp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        // The size is given in sp, so the text follows the user's font scale as well as density.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density. For example, 48 dp at density 2.75 gives
        // 132 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

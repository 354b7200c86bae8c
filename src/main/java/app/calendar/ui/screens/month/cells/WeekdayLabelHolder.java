/*
 * Binds one weekday header cell. The label is the locale's short weekday name for the cell's day
 * of week; Sunday uses the holiday colour, and every other day uses the day-of-month text colour.
 */
package app.calendar.ui.screens.month.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseViewHolder;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A weekday label heading a column of the month grid, in the app's language; Sunday in the holiday
 * colour.
 */
public class WeekdayLabelHolder extends BaseViewHolder<CalCell> {
    public final TextView dayOfWeek;
    public final CalendarSettings calendarSettings;

    public static WeekdayLabelHolder create(ViewGroup parent, CalendarSettings calendarSettings) {
        // Passing false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weekday_label_cell_view, parent, false);
        return new WeekdayLabelHolder(view, calendarSettings);
    }

    public WeekdayLabelHolder(View itemView, CalendarSettings calendarSettings) {
        super(itemView);
        this.dayOfWeek = itemView.findViewById(R.id.text_view_day_of_week);
        // The settings are kept so that each bind reads the current locale.
        this.calendarSettings = calendarSettings;
    }

    @Override
    public void bind(int pos, CalCell cell) {
        // The locale is read again on every bind, so a language change shows after a rebind.
        // getShortWeekdays is indexed by the Calendar constants (SUNDAY = 1 … SATURDAY = 7), and
        // index 0 is unused.
        String[] names = DateFormatSymbols.getInstance(calendarSettings.getLocale()).getShortWeekdays();
        // getDayOfWeek must be a Calendar constant. For example, 2 (MONDAY) shows the locale's
        // short name for Monday.
        dayOfWeek.setText(names[cell.getDayOfWeek()]);
        // The colour is set on every bind because holders are recycled; without this, a Sunday's
        // holiday colour could stay on a reused Monday label.
        dayOfWeek.setTextColor(ContextCompat.getColor(itemView.getContext(), cell.getDayOfWeek() == Calendar.SUNDAY
                ? R.color.colorSundayAndPublicHoliday : R.color.colorDayOfMonthText));
    }
}

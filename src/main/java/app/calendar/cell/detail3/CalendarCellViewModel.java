/*
 * Turns one CalCell into observable values that a data-binding layout reads: the day number and
 * its colour, the cell background, flags, a special-day marker and text from CalendarSettings. The
 * constructor sets every value. When the cell is not selectable, it also starts three dataSource
 * lookups whose callbacks (showEventName, showTitle and a lambda over the events list) update
 * fields after the layout has bound them. Each lookup's failures go to LoggingErrorHandler,
 * SilentErrorHandler or SilentListErrorHandler.
 */
package app.calendar.cell.detail3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.calendar.repository.CalendarSettings;
import app.calendar.cell.CellOptions;
import app.calendar.util.date.DateFormatUtils;
import app.prefs.AppPreferences;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;

import e.k.l_2;

import java.util.Calendar;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CalendarCellViewModel {

    public final CalCell cell;
    public final CellOptions listener;

    public l_2<String> eventName = new l_2<>("");

    public final l_2<String> copyright;

    public final l_2<String> dayNumber;
    public final ObservableInt dayTextColor;
    public final l_2<Drawable> cellBackground;
    public final ObservableBoolean dayVisible;
    public final ObservableBoolean todayHighlight;

    public l_2<String> hijriDate = new l_2<>("");
    public ObservableInt hijriTextColor = new ObservableInt();
    public l_2<Drawable> hijriBackground = new l_2<>(null);
    public ObservableBoolean showHijri = new ObservableBoolean(false);

    public l_2<String> hindiDate = new l_2<>("");
    public ObservableInt hindiTextColor = new ObservableInt();
    public l_2<Drawable> hindiBackground = new l_2<>(null);
    public ObservableBoolean showHindi = new ObservableBoolean(false);

    public l_2<String> chineseDate = new l_2<>("");
    public l_2<Drawable> chineseBackground = new l_2<>(null);
    public ObservableBoolean showChinese = new ObservableBoolean(false);

    public final ObservableBoolean showIcon;
    public final ObservableBoolean showBadge;
    public final ObservableInt eventCount;
    public final ObservableBoolean hasEventName;
    public final l_2<String> title;
    public final ObservableBoolean hasEvents;
    public final ObservableBoolean hasTitle;

    public final ObservableBoolean isSpecialDay;

    /**
     * selectable picks between two modes. False marks today, turns the badge on and queries
     * dataSource for text and events. True queries nothing and leaves those flags false.
     */
    public CalendarCellViewModel(Context context, CalCell cell, CellOptions listener,
                                 boolean selectable, CalendarSettings dataSource) {
        // Starts as the iconify_notes string; only a call to showTitle with non-empty text
        // replaces it.
        title = new l_2<>(context.getString(R.string.iconify_notes));
        this.cell = cell;
        this.listener = listener;
        dayNumber = new l_2<>(String.valueOf(cell.getDay()));

        // getDayOfWeek is compared with java.util.Calendar constants, so it must use 1 for Sunday;
        // only Sundays take the alternate colour.
        if (cell.getDayOfWeek() == Calendar.SUNDAY) {
            dayTextColor = new ObservableInt(ContextCompat.getColor(context,
                    R.color.colorChineseDate));
        } else {
            dayTextColor = new ObservableInt(ContextCompat.getColor(context,
                    R.color.colorDayOfMonthText));
        }

        showChinese.set(false);
        chineseDate.p("");
        chineseBackground.p(null);

        showHijri.set(false);
        if (showHijri.get()) {
            if (cell.getHijriDate().getIntLunarDayOfMonth() == 1) {
                hijriTextColor.set(ContextCompat.getColor(context,
                        R.color.colorHijriDateFirstDayOfMonth));
                hijriBackground.p(ContextCompat.getDrawable(context,
                        R.drawable.bg_hijri_first_day_of_month));
            } else {
                hijriTextColor.set(ContextCompat.getColor(context,
                        R.color.colorHijriDate));
                hijriBackground.p(null);
            }
            hijriDate.p("");
            hijriTextColor.set(ContextCompat.getColor(context,
                    R.color.colorHijriDate));
            hijriBackground.p(null);
        }
        showHindi.set(false);
        if (showHindi.get()) {
            hindiDate.p(cell.getHindiDate().getDisplayText());
            if (cell.getHindiDate().getIntHindiDayOfMonth() == 1) {
                hindiTextColor.set(ContextCompat.getColor(context,
                        R.color.colorHindiDateFirstDayOfMonth));
                hindiBackground.p(ContextCompat.getDrawable(context,
                        R.drawable.bg_hindi_first_day_of_month));
            } else {
                hindiTextColor.set(ContextCompat.getColor(context,
                        R.color.colorHindiDate));
                hindiBackground.p(null);
            }
        } else {
            hindiDate.p("");
            hindiTextColor.set(ContextCompat.getColor(context,
                    R.color.colorHindiDate));
            hindiBackground.p(null);
        }

        // Rebuilds the cell's date on today's time of day. MONTH is zero-based, so a cell month of
        // 3 becomes 2, which is March. The same Calendar feeds every dataSource lookup below.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, cell.getYear());
        calendar.set(Calendar.MONTH, cell.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, cell.getDay());
        // Only in non-selectable mode is the cell dated today given bg_cell_selector_today; every
        // other cell, holiday or not, gets bg_cell_selector.
        if (!selectable
                && DateFormatUtils.isSameDay(calendar.getTime(), new Date())) {
            if (cell.isSchoolHoliday()) {
                cellBackground = new l_2<>(ContextCompat.getDrawable(context,
                        R.drawable.bg_cell_selector_today));
            } else {
                cellBackground = new l_2<>(ContextCompat.getDrawable(context,
                        R.drawable.bg_cell_selector_today));
            }
        } else {
            if (cell.isSchoolHoliday()) {
                cellBackground = new l_2<>(ContextCompat.getDrawable(context,
                        R.drawable.bg_cell_selector));
            } else {
                cellBackground = new l_2<>(ContextCompat.getDrawable(context,
                        R.drawable.bg_cell_selector));
            }
        }

        // Defaults for all cells; the non-selectable branch below changes only showBadge, setting
        // it to true.
        dayVisible = new ObservableBoolean(true);
        todayHighlight = new ObservableBoolean(true);
        showIcon = new ObservableBoolean(false);
        showBadge = new ObservableBoolean(false);
        eventCount = new ObservableInt(0);

        // In this mode hasEventName, hasTitle and hasEvents start false and change only when a
        // lookup chain calls back with a value.
        if (!selectable) {
            dayVisible.set(true);
            todayHighlight.set(true);
            showIcon.set(false);
            showBadge.set(true);
            hasEventName = new ObservableBoolean(false);
            // The event-name text is requested only when that preference is on, read through
            // dataSource's context; the event-list preference below uses the constructor's context
            // instead.
            if (AppPreferences.isEventNameEnabled(dataSource.getContext())) {
                dataSource.getMoonPhaseText(calendar)
                        .l(Schedulers.io())
                        .i(AndroidSchedulers.mainThread())
                        .j(this::showEventName, LoggingErrorHandler.INSTANCE);
            }
            hasTitle = new ObservableBoolean(false);
            // Notes text is requested for every non-selectable cell; showTitle decides whether it
            // becomes the title.
            dataSource.getNotesText(calendar)
                    .l(Schedulers.io())
                    .i(AndroidSchedulers.mainThread())
                    .j(this::showTitle, SilentErrorHandler.INSTANCE);
            hasEvents = new ObservableBoolean(false);
            if(AppPreferences.isEventListEnabled(context)){
                dataSource.getEventsForDate(calendar)
                        .l(Schedulers.io())
                        .i(AndroidSchedulers.mainThread())
                        .j(events -> {
                                    // Only whether the list is empty matters here; the events
                                    // themselves are not kept.
                                    if (!events.isEmpty()) {
                                        hasEvents.set(true);
                                    } else {
                                        hasEvents.set(false);
                                    }
                                },
                                SilentListErrorHandler.INSTANCE);
            }
        } else {
            // Selectable cells start no lookups, so eventName and title keep their starting
            // values.
            hasTitle = new ObservableBoolean(false);
            hasEvents = new ObservableBoolean(false);
            hasEventName = new ObservableBoolean(false);
        }

        // first Monday of the month, or a Thursday from the 21st to the 27th
        if (cell.getDayOfWeek() == 2 && cell.getDay() <= 7) {
            // Example: a Monday (2) on the 6th qualifies. A Thursday (5) on the 20th does not,
            // since the day must exceed 20, but a Thursday on the 27th does.
            isSpecialDay = new ObservableBoolean(true);
        } else if (cell.getDayOfWeek() == 5 && cell.getDay() > 20 && cell.getDay() <= 27) {
            isSpecialDay = new ObservableBoolean(true);
        } else {
            isSpecialDay = new ObservableBoolean(false);
        }
        copyright = new l_2<>(context.getString(R.string.calendar_copyright));
    }

    /**
     * Receives the getMoonPhaseText result. Unlike showTitle, any value, even an empty one, sets
     * hasEventName.
     */
    public void showEventName(String eventName) throws Exception {
        hasEventName.set(true);
        this.eventName.p(eventName);
    }

    /**
     * Null or empty text only clears hasTitle; the title field keeps its previous value, which
     * starts as the iconify_notes string.
     */
    public void showTitle(String title) throws Exception {
        if(!TextUtils.isEmpty(title)) {
            this.title.p(title);
            hasTitle.set(true);
        } else{
            hasTitle.set(false);
        }
    }
}

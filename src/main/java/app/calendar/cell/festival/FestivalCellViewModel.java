/*
 * Turns one CalCell that carries festival days into observable values for a data-binding festival
 * cell. These cover the day number and colour, the background and today flag, text from
 * CalendarSettings lookups, and the first visible festival's image and title. The constructor
 * fills everything and, in non-selectable mode, starts lookups whose callbacks update fields
 * afterwards. Festival content comes from bindFestivals, which is called directly for
 * non-selectable cells and from a p_2 chain for selectable ones. The constructor needs at least
 * one festival day, and bindFestivals needs at least one visible one.
 */
package app.calendar.cell.festival;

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
import calendar.util.CalendarUtil;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;

import e.k.l_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import l.d.p_2;

public class FestivalCellViewModel {

    public final CalCell cell;
    public final CellOptions listener;
    /**
     * Stored because bindFestivals, a separate method, reads its context and language.
     */
    public CalendarSettings dataSource;

    public l_2<String> eventName = new l_2<>("");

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
    public ObservableInt chineseTextColor = new ObservableInt();
    public l_2<Drawable> chineseBackground = new l_2<>(null);
    public ObservableBoolean showChinese = new ObservableBoolean(false);

    public final ObservableBoolean hasIcon;
    public final ObservableBoolean hasBadge;
    public final ObservableInt eventCount;
    public final ObservableBoolean hasEventName;
    public final l_2<String> title;
    public final ObservableBoolean hasEvents;
    public final ObservableBoolean hasTitle;
    public final ObservableBoolean showDay;

    /**
     * These festival fields are set by bindFestivals; festivalImageUrl is filled only when no
     * bundled drawable matches the festival's image name.
     */
    public l_2<String> festivalDescription = new l_2<>("");
    public ObservableInt festivalImageRes = new ObservableInt(2131231128);
    public l_2<String> festivalImageUrl = new l_2<>("");

    public FestivalCellViewModel(Context context, CalCell cell, CellOptions listener,
                                 boolean selectable, CalendarSettings dataSource) {
        title = new l_2<>(context.getString(R.string.iconify_notes));
        this.cell = cell;
        this.listener = listener;
        this.dataSource = dataSource;
        dayNumber = new l_2<>(String.valueOf(cell.getDay()));

        // The first festival day decides the colour, so getFestDays must hold at least one entry.
        // A public holiday or a Sunday gets colorSundayAndPublicHoliday; anything else gets
        // colorDayOfMonthText.
        if (cell.getFestDays().get(0).isPublicHoliday()
                || cell.getDayOfWeek() == Calendar.SUNDAY) {
            dayTextColor = new ObservableInt(ContextCompat.getColor(context,
                    R.color.colorSundayAndPublicHoliday));
        } else {
            dayTextColor = new ObservableInt(ContextCompat.getColor(context,
                    R.color.colorDayOfMonthText));
        }

        showChinese.set(false);
        chineseDate.p("");
        chineseTextColor.set(ContextCompat.getColor(context,
                R.color.colorChineseDate));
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
                        android.R.color.white));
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
                        android.R.color.white));
                hindiBackground.p(null);
            }
        } else {
            hindiDate.p("");
            hindiTextColor.set(ContextCompat.getColor(context,
                    R.color.colorHindiDate));
            hindiBackground.p(null);
        }

        // MONTH is zero-based, so a cell month of 12 becomes 11, which is December. This Calendar
        // keeps today's time of day and feeds the dataSource lookups.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, cell.getYear());
        calendar.set(Calendar.MONTH, cell.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, cell.getDay());
        // Here today is marked by the todayHighlight flag, true only for the non-selectable cell
        // dated today. Every cell gets bg_cell_selector, whatever its school-holiday state.
        if (!selectable
                && DateFormatUtils.isSameDay(calendar.getTime(), new Date())) {
            todayHighlight = new ObservableBoolean(true);
        } else {
            todayHighlight = new ObservableBoolean(false);
        }
        if (cell.isSchoolHoliday()) {
            cellBackground = new l_2<>(ContextCompat.getDrawable(context,
                    R.drawable.bg_cell_selector));
        } else {
            cellBackground = new l_2<>(ContextCompat.getDrawable(context,
                    R.drawable.bg_cell_selector));
        }

        // Defaults; non-selectable mode below only switches hasBadge on.
        dayVisible = new ObservableBoolean(true);
        showDay = new ObservableBoolean(true);
        hasIcon = new ObservableBoolean(false);
        hasBadge = new ObservableBoolean(false);
        eventCount = new ObservableInt(0);

        // Non-selectable cells query dataSource; hasEventName, hasTitle and hasEvents stay false
        // until a chain calls back with a value.
        if (!selectable) {
            dayVisible.set(true);
            showDay.set(true);
            hasIcon.set(false);
            hasBadge.set(true);
            hasEventName = new ObservableBoolean(false);


            // The event-name preference is read through dataSource's context, and the event-list
            // preference through the constructor's context.
            if (AppPreferences.isEventNameEnabled(dataSource.getContext())) {
                dataSource.getMoonPhaseText(calendar)
                        .l(Schedulers.io())
                        .i(AndroidSchedulers.mainThread())
                        .j(this::showEventName, LoggingCellErrorHandler.INSTANCE);
            }
            hasTitle = new ObservableBoolean(false);
            // Notes text is requested for each non-selectable cell; if it is empty, showTitle
            // keeps the default title.
            dataSource.getNotesText(calendar)
                    .l(Schedulers.io())
                    .i(AndroidSchedulers.mainThread())
                    .j(this::showTitle, SilentCellErrorHandler.INSTANCE);
            hasEvents = new ObservableBoolean(false);
            if(AppPreferences.isEventListEnabled(context)){
                dataSource.getEventsForDate(calendar)
                        .l(Schedulers.io())
                        .i(AndroidSchedulers.mainThread())
                        .j(events -> {
                                    // Only whether the list is empty is kept, as hasEvents.
                                    if (!events.isEmpty()) {
                                        hasEvents.set(true);
                                    } else {
                                        hasEvents.set(false);
                                    }
                                },
                                SilentListCellErrorHandler.INSTANCE);
            }
        } else {
            hasTitle = new ObservableBoolean(false);
            hasEvents = new ObservableBoolean(false);
            hasEventName = new ObservableBoolean(false);
        }
        // Selectable cells pass 500 milliseconds to p_2.m and reach bindFestivals from that
        // chain's value callback, with Functions.ON_ERROR_MISSING as the error callback.
        // Non-selectable cells bind festivals at once.
        if (selectable) {
             p_2.m(500L,
                    TimeUnit.MILLISECONDS)
                    .l(Schedulers.io())
                    .i(AndroidSchedulers.mainThread())
                    .j(tick -> bindFestivals(), Functions.ON_ERROR_MISSING);
        } else {
            bindFestivals();
        }
    }

    /**
     * Keeps the visible festival days in their list order and uses only the first; with none
     * visible, get(0) throws IndexOutOfBoundsException. Example: if day A is hidden and day B is
     * visible, B supplies both the image and the title.
     */
    public final void bindFestivals() {

        List<FestDay> festivalListVisible = new ArrayList<>();
        for (int i = 0; i < cell.getFestDays().size(); i++) {
            if (cell.getFestDays().get(i).isVisible())
                festivalListVisible.add(cell.getFestDays().get(i));
        }

        // An image name is looked up as a bundled drawable only when the image URL is non-empty.
        // getIdentifier returns 0 when no such drawable exists, and only then is the URL used. An
        // empty URL shows no_image.
        if(!TextUtils.isEmpty(festivalListVisible.get(0).getImageUrl())) {
            int id = dataSource.getContext().getResources().
                    getIdentifier(festivalListVisible.get(0).getImageName(), "drawable", dataSource.getContext().getPackageName());
            // check if res available for this day.
            if (id == 0) {
                festivalImageUrl.p(festivalListVisible.get(0).getImageUrl());
            } else {
                festivalImageRes.set(id);
            }
        } else{
            festivalImageRes.set(R.drawable.no_image);
        }

        // The title comes from the first visible festival in dataSource's language. That festival
        // can differ from getFestDays().get(0), which set the day colour.
        festivalDescription.p(CalendarUtil.getFestivalTitle(dataSource.getLanguage(),
                festivalListVisible.get(0)));
    }

    /**
     * Receives the getMoonPhaseText result and marks the event name as present for any value,
     * empty or not.
     */
    public void showEventName(String eventName) throws Exception {
        hasEventName.set(true);
        this.eventName.p(eventName);
    }

    /**
     * Null or empty notes text clears hasTitle and leaves title at its previous value.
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

/*
 * Computes, in one constructor pass, the observable values a detail calendar cell layout binds to:
 * day number and color, background, arrow flags and up to three festival titles. It reads the
 * CalCell, a Context for resources and CalendarSettings for language and data lookups. When the
 * cell is not highlighted, it starts up to three lookups keyed by a Calendar built from the cell's
 * date. Their callbacks, onDetailLoaded, onNotesLoaded and an inline lambda, later fill
 * detailText, notesText, eventsLoading, hasSecondFlag and schoolFlag. Each field a callback writes
 * is assigned before the lookup that feeds it is started.
 */
package app.calendar.cell.detail2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.core.calendar.config.FeatureConfig;
import calendar.util.CalendarUtil;
import app.calendar.cell.CellOptions;
import app.calendar.repository.CalendarSettings;
import app.calendar.util.date.DateFormatUtils;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CalendarCellViewModel {
    public final CellOptions options ;
    public final CalCell cell ;

    public  ObservableField<String> subtitle = new ObservableField<>("");
    public  ObservableInt hijriColor = new ObservableInt();
    public  ObservableField<Drawable> hijriBackground = new ObservableField<>(null);
    public  ObservableBoolean hijriVisible = new ObservableBoolean(false);

    public  ObservableField<String> hindiText = new ObservableField<>("");
    public  ObservableInt hindiColor = new ObservableInt();
    public  ObservableField<Drawable> hindiBackground = new ObservableField<>(null);
    public  ObservableBoolean hindiVisible = new ObservableBoolean(false);


    public  ObservableField<String> gregorianText = new ObservableField<>("");
    public  ObservableField<Drawable> gregorianBackground = new ObservableField<>(null);
    public  ObservableBoolean gregorianVisible = new ObservableBoolean(false);

    public  ObservableBoolean hasFestival = new ObservableBoolean(false);
    public  ObservableBoolean hasFirstFestival = new ObservableBoolean(false);
    public  ObservableBoolean hasSecondFestival = new ObservableBoolean(false);
    public  ObservableBoolean hasThirdFestival = new ObservableBoolean(false);

    public  ObservableField<String> firstFestivalText = new ObservableField<>("");
    public  ObservableField<String> secondFestivalText = new ObservableField<>("");
    public  ObservableField<String> thirdFestivalText = new ObservableField<>("");

    /**
     * The final fields below are assigned inside the constructor on every branch, highlighted or
     * not.
     */
    public final ObservableField<String> dayText;
    public final ObservableInt dayColor;
    public final ObservableField<Drawable> backgroundDrawable;
    public final ObservableBoolean cellVisible;
    public final ObservableBoolean showPrimaryArrow;
    public final ObservableBoolean showSecondaryArrow;
    public final ObservableBoolean showTertiaryArrow;
    public final ObservableInt weekNoVisible;

    public  ObservableField<String> detailText = new ObservableField<>("");
    /**
     * Starts false on both branches and is set true by onDetailLoaded when a detail result
     * arrives.
     */
    public final ObservableBoolean eventsLoading;
    /**
     * True only while the most recent notes result was non-empty.
     */
    public final ObservableBoolean hasSecondFlag;
    /**
     * True when the school-holiday lookup returned a non-empty collection.
     */
    public final ObservableBoolean schoolFlag;
    /**
     * Starts as the iconify_notes string and is replaced by loaded notes text when that text is
     * non-empty.
     */
    public final ObservableField<String> notesText;
    public CalendarSettings settings;

    public CalendarCellViewModel(Context context, CalCell cell, CellOptions options,
                          boolean highlighted,
                          CalendarSettings settings) {

        this.cell = cell;
        this.options = options;
        this.settings = settings;
        notesText = new ObservableField<>(context.getString(R.string.iconify_notes));

        dayText  = new ObservableField<>(String.valueOf(cell.getDay()));
        // getFestDays() must hold at least one entry, or get(0) throws. The holiday color is used
        // when that first entry is a public holiday or the day is a Sunday. For example, a Monday
        // whose first festival is a public holiday still gets it.
        dayColor = new ObservableInt(ContextCompat.getColor(
                context,( cell.getFestDays().get(0).isPublicHoliday()
                || cell.getDayOfWeek()== Calendar.SUNDAY ?
                R.color.colorSundayAndPublicHoliday :R.color.colorDayOfMonthText)));



        gregorianVisible.set(false);

        /*
        ##############################################################################################
        #                                          Gregorian Date
        ##############################################################################################
         */
        gregorianText.set("");
        gregorianBackground.set(null);

        /*
        ##############################################################################################
        #                                        Islamic Date
        ##############################################################################################
         */
        hijriVisible.set(false);
        if (hijriVisible.get()) {
            // A lunar day of 1 gets the first-day color and background drawable; any other day
            // gets the plain hijri color and no background.
            if (cell.getHijriDate().getIntLunarDayOfMonth() == 1) {
                hijriColor.set(ContextCompat.getColor(context, R.color.colorHijriDateFirstDayOfMonth));
                hijriBackground.set(ContextCompat.getDrawable(context, R.drawable.bg_hijri_first_day_of_month));
            } else {
                hijriColor.set(ContextCompat.getColor(context, R.color.colorHijriDate));
                hijriBackground.set(null);
            }
            if (true) {
                subtitle.set("");
                hijriColor.set(ContextCompat.getColor(context, R.color.colorHijriDate));
                hijriBackground.set(null);
            }
        }

        /*
        ##############################################################################################
        #                                        Hindi Date
        ##############################################################################################
         */
        hindiVisible.set(false);
        if (hindiVisible.get()) {
            //set text
            hindiText.set(cell.getHindiDate().getDisplayText());
            // Day 1 of the Hindi month gets the first-day color and background; every other day
            // gets the plain Hindi color with the background cleared.
            if (cell.getHindiDate().getIntHindiDayOfMonth() == 1) {
                hindiColor.set(ContextCompat.getColor(context, R.color.colorHindiDateFirstDayOfMonth));
                hindiBackground.set(ContextCompat.getDrawable(context, R.drawable.bg_hindi_first_day_of_month));
            } else {
                hindiColor.set(ContextCompat.getColor(context, R.color.colorHindiDate));
                hindiBackground.set(null);
            }
        } else {

            if (true) {
                hindiText.set("");
                hindiColor.set(ContextCompat.getColor(context, R.color.colorHindiDate));
                hindiBackground.set(null);
            }
        }



        /*
        ##############################################################################################
        #                                         Background
        ##############################################################################################
         */
        Calendar calToday = Calendar.getInstance();
        // Starts from the current instant and replaces only year, month and day, so the time of
        // day stays the current time. CalCell months are 1-based while Calendar.MONTH is 0-based,
        // so cell month 3 becomes Calendar.MONTH 2.
        calToday.set(Calendar.YEAR, cell.getYear());
        calToday.set(Calendar.MONTH, cell.getMonth() - 1);
        calToday.set(Calendar.DAY_OF_MONTH,  cell.getDay());
        boolean isSchoolHoliday = cell.isSchoolHoliday();
        // The today drawable is chosen only when the cell is not highlighted and its date equals
        // today's date; a highlighted cell never gets it.
        if (highlighted || !DateFormatUtils.isSameDay(calToday.getTime(), new Date())) {
            if (isSchoolHoliday)
                backgroundDrawable = new ObservableField<>(ContextCompat.getDrawable(context, R.drawable.bg_cell_selector));
            else
                backgroundDrawable = new ObservableField<>(ContextCompat.getDrawable(context, R.drawable.bg_cell_selector));
        } else {
            if (isSchoolHoliday)
                backgroundDrawable = new ObservableField<>(ContextCompat.getDrawable(context, R.drawable.bg_cell_selector_today));
            else
                backgroundDrawable = new ObservableField<>(ContextCompat.getDrawable(context,R.drawable.bg_cell_selector_today));
        }

        /*
        ##############################################################################################
        #                                           ARROW visibility
        ##############################################################################################
         */
        cellVisible = new ObservableBoolean(true);
        // Defaults kept by highlighted cells: primary arrow on, secondary and tertiary off.
        showPrimaryArrow = new ObservableBoolean(true);
        showSecondaryArrow = new ObservableBoolean(false);
        showTertiaryArrow = new ObservableBoolean(false);

        weekNoVisible = new ObservableInt(0);


        // Non-highlighted cells turn the tertiary arrow on and start the lookups. Highlighted
        // cells start none, so their loaded flags stay false.
        if (!highlighted) {
            cellVisible.set(true);
            if (true) {
                showPrimaryArrow.set( true);
                showSecondaryArrow.set(false);
                showTertiaryArrow.set( true);
            }



            // Assigned before the lookup below is started, because onDetailLoaded writes to it.
            eventsLoading = new ObservableBoolean(false);
            // The moon-phase lookup starts only when FeatureConfig.isFeatureOn is true. Its result
            // is passed to onDetailLoaded and its errors to LoggingErrorConsumer, which logs them.
            if (FeatureConfig.isFeatureOn(context))
                settings.getMoonPhaseText(calToday)
                        .l(Schedulers.io())
                        .i(AndroidSchedulers.mainThread())
                        .j(
                                this::onDetailLoaded,
                                LoggingErrorConsumer.INSTANCE
                        );



            /*
            ##############################################################################################
            #                                          Notes
            ##############################################################################################
             */
            hasSecondFlag = new ObservableBoolean(false);
            // The notes lookup starts for every non-highlighted cell. SilentErrorConsumer drops
            // its errors, leaving the default notes text and hasSecondFlag false.
            settings.getNotesText(calToday)
            .l(Schedulers.io())
            .i(AndroidSchedulers.mainThread())
            .j(
                    this::onNotesLoaded,
                    SilentErrorConsumer.INSTANCE
            );


            /*
            ##############################################################################################
            #                                          School Holiday
            ##############################################################################################
             */
            schoolFlag = new ObservableBoolean(false);
        // Starts only when FeatureConfig.isSchoolFlagOn is true; otherwise schoolFlag stays false.
        if (FeatureConfig.isSchoolFlagOn(context))
            settings.getSchoolHolidays(calToday)
                    .l(Schedulers.io())
                    .i(AndroidSchedulers.mainThread())
                    .j(
                            array -> {
                                // Only emptiness matters: any non-empty result sets the flag, and
                                // an empty one clears it.
                                if (!array.isEmpty())
                                    schoolFlag.set(true);
                                else
                                    schoolFlag.set(false);
                            },
                            NoOpErrorConsumer.INSTANCE
                    );

        } else {

            // These final fields must still be assigned on this branch; all start false and no
            // lookup will change them.
            hasSecondFlag = new ObservableBoolean(false);
            schoolFlag = new ObservableBoolean(false);
            eventsLoading = new ObservableBoolean(false);
        }

        /*
        ##############################################################################################
        #                                           WeekNo
        ##############################################################################################
         */
        if (cell.getDayOfWeek() == Calendar.MONDAY && cell.getDay() <= 7) {
        } else if (cell.getDayOfWeek() == Calendar.THURSDAY && cell.getDay() > 20) {
            cell.getDay();
        }



        String copyrightText = context.getString(R.string.calendar_copyright);

        // Keeps only visible festivals, in their original order, before sorting.
        List<FestDay> allFestDays = new ArrayList();
        for (int i = 0; i < cell.getFestDays().size(); i++) {
            if (cell.getFestDays().get(i).isVisible()) {
                allFestDays.add(cell.getFestDays().get(i));
            }
        }
        // Public holidays move ahead of the other festivals. Collections.sort is stable, so each
        // group keeps its original order; for example [A, B(public), C] becomes [B, A, C].
        Collections.sort(allFestDays, new PublicHolidayFirstComparator(this));

        // The loop below only sets flags to true, so these resets are the values for any slot it
        // does not reach.
        hasFestival.set(false);
        hasFirstFestival.set(false);
        hasSecondFestival.set(false);
        hasThirdFestival.set(false);

        // Fills at most three slots from the sorted list and stops at the fourth, using titles in
        // the settings language. Because hasFestival is set with the first slot, it is true
        // exactly when at least one visible festival exists.
        for (int i = 0; i < allFestDays.size(); i++) {
            if (i == 0) {
                firstFestivalText.set(CalendarUtil.getFestivalTitle(settings.getLanguage(), allFestDays.get(i)));
                hasFirstFestival.set(true);
                hasFestival.set(true);

            } else if (i == 1) {
                secondFestivalText.set(CalendarUtil.getFestivalTitle(settings.getLanguage(), allFestDays.get(i)));
                hasSecondFestival.set(true);
            } else if (i == 2) {
                thirdFestivalText.set(CalendarUtil.getFestivalTitle(settings.getLanguage(), allFestDays.get(i)));
                hasThirdFestival.set(true);
            } else
                break;
        }

    }


    /**
     * Marks the detail as loaded, then stores the text only when it is a different String object
     * from the current one, since the check compares references.
     */
    public void onDetailLoaded(String events) throws Exception {
        eventsLoading.set(true);
        if (events != detailText.get()) {
            detailText.set(events);
        }
    }

    /**
     * A null or empty result clears hasSecondFlag and keeps the previous notesText; any other text
     * replaces it and sets the flag.
     */
    public void onNotesLoaded(String notes) throws Exception {
        if (!TextUtils.isEmpty(notes)) {
            if (notes != notesText.get()) {
                notesText.set(notes);
            }
            hasSecondFlag.set(true);
        } else  {
            hasSecondFlag.set(false);
        }
    }
}

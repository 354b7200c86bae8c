/*
 * Shows the details of one calendar day. bindCell must run first: it stores the cell, builds a
 * Calendar for its date, fills the date, day-number and countdown fields, publishes the cell and
 * its festival days through LiveData, and starts loading notes and, when enabled, moon phase
 * detail. Events come through loadEventsDelayed, which chains loadEvents into onEventsLoaded or
 * onEventsError. saveNotes and loadNotes write or delete through dataManager, then post
 * LoadCalendarCell on the EventBus with the year and 1-based month. Every method that reads
 * calendar or cell depends on an earlier bindCell.
 */
package app.calendar.celldetails;

import android.Manifest;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import app.billing.purchase.CalendarHelper;
import app.core.calendar.config.CalendarConfig;
import app.calendar.repository.CalendarSettings;

import app.ui.common.BasePresenter;
import app.core.calendar.util.events.CalendarEvent;
import app.ui.binder.BinderAdapter;

import calendar.util.AppUtils;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadCalendarCell;
import com.velrobex.yunocalendar.model.CalendarCell;

import androidx.databinding.ObservableArrayList;
import e.k.l_2;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import l.d.t_2;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Presenter for implementing calendar cell details UI
 */
public class CalendarDetailPresenter extends BasePresenter<CalendarDetailView> {

    /**
     * The day being shown. Only bindCell sets it, and scheduleEventsLoad reads it.
     */
    public CalCell cell;


    public l_2<String> dateText = new l_2<>();
    public l_2<String> dayText = new l_2<>();
    public l_2<String> countdownText = new l_2<>();
    /**
     * Each of the three countdown branches in bindCell sets this to true, so after binding it is
     * always true.
     */
    public ObservableBoolean hasCountdown = new ObservableBoolean(false);
    public l_2<String> extraText = new l_2<>();


    public ObservableBoolean notesVisible = new ObservableBoolean(true);


    public l_2<String> eventsText = new l_2<>();
    public ObservableBoolean eventsVisible = new ObservableBoolean(true);


    public ObservableBoolean festivalVisible = new ObservableBoolean(true);


    public l_2<String> notesText = new l_2<>();
    public ObservableBoolean saveVisible = new ObservableBoolean(false);

    public ObservableBoolean loadingEvents = new ObservableBoolean(false);


    public l_2<String> addEventText = new l_2<>();
    public ObservableBoolean addEventVisible = new ObservableBoolean(false);

    public ObservableBoolean busy = new ObservableBoolean(false);

    public ObservableBoolean editable = new ObservableBoolean(false);

    public ObservableBoolean hasEvents = new ObservableBoolean(false);

    public ObservableBoolean notesChanged = new ObservableBoolean(false);

    public ObservableBoolean shareVisible = new ObservableBoolean(true);


    public ObservableBoolean hasNotes = new ObservableBoolean(false);

    public l_2<String> notesEditText = new l_2<>("");


    /**
     * Null until bindCell runs. It holds the cell's date with the time of day at binding, and
     * every load, save and reload method reads it.
     */
    public Calendar calendar;

    public final ObservableList<CalCell> cellLiveData = new ObservableArrayList<>();
    public final ObservableList<FestDay> festLiveData = new ObservableArrayList<>();
    public final ObservableList<String> titleLiveData = new ObservableArrayList<>();
    public final ObservableList<String> subtitleLiveData = new ObservableArrayList<>();
    public final ObservableList<CalendarEvent> eventLiveData = new ObservableArrayList<>();

    /**
     * bindCell and scheduleEventsLoad each give it a new one-element list holding the bound cell.
     */
    public final MutableLiveData<List<CalCell>> cellsData = new MutableLiveData<>();
    /**
     * Receives the cell's festival list only when that list is non-null and non-empty.
     */
    public final MutableLiveData<List<FestDay>> festsData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> titlesData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> subtitlesData = new MutableLiveData<>();
    /**
     * Only onEventsLoaded sets it, and only for a non-empty result.
     */
    public final MutableLiveData<List<CalendarEvent>> eventsData = new MutableLiveData<>();


    @Inject
    public CalendarDetailPresenter(CalendarSettings m, BinderAdapter binderAdapter) {
        super(m, binderAdapter);
        reloadOnDataChanges(false);
        reloadOnSettingsChanges(true);
    }



    /**
     * Deletes the stored notes for the bound date, passing the io and ui schedulers, with
     * reloadCell as the completion handler and onNotesLoadError as the error handler.
     */
    public void loadNotes() {
        dataManager.deleteNotesForDate(calendar)
                .h(schedulerProvider.io())
                .c(schedulerProvider.ui())
                .f(this::reloadCell, this::onNotesLoadError);
    }


    public void bindCell(CalCell cell) {
        this.cell = cell;

        // Calender instance just for the current calendar cell
        this.calendar = Calendar.getInstance();
        this.calendar.set(Calendar.YEAR, cell.getYear());
        // Calendar months are zero-based, so a cell month of 3 becomes Calendar.MARCH (2). The
        // reload events add 1 back.
        this.calendar.set(Calendar.MONTH, cell.getMonth() - 1);
        this.calendar.set(Calendar.DAY_OF_MONTH, cell.getDay());


        // Use preferred locale instead of default.
        Locale preferredLocale = CalendarHelper.getPreferredLocale(this.dataManager.getContext());

        // Gives the full weekday name followed by a comma and a space, which comes before the
        // locale's medium date.
        String dateFormatWithoutYear = "EEEE, ";

        SimpleDateFormat sdf_dWithoutYear = new SimpleDateFormat(dateFormatWithoutYear, preferredLocale);
        // Use the preferred locale for the date part as well
        DateFormat sdf_mdy = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, preferredLocale);

        String foo = "";
        // Joins the weekday prefix and the medium date, both taken from the same Calendar instant,
        // into one string for dateText.
        foo += sdf_dWithoutYear.format(this.calendar.getTime()) + sdf_mdy.format(this.calendar.getTime());

        this.dateText.p(foo);
        // Day text.

        this.dayText.p(String.valueOf(cell.getDay()));

        // Countdown text.
        // Need to clear time fields for accurate countdown text
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // A clone is used so that clearing the time fields leaves calendar, which the later loads
        // use, unchanged.
        Calendar cal = (Calendar) calendar.clone();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long diff = cal.getTimeInMillis() - today.getTimeInMillis();
        // Round so that a daylight saving shift does not drop a day.
        long daysToGo = Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        // Today.
        if (daysToGo == 0) {
            this.countdownText.p(this.getString(R.string.calendar_cell_details_today));
            this.hasCountdown.set(true);
        }
        // A future day.
        else if (daysToGo > 0) {
            if (daysToGo == 1) {
                this.countdownText.p(this.getString(R.string.calendar_cell_details_tomorrow));
            } else {
                this.countdownText.p(this.getFormattedString(R.string.calendar_cell_details_days_to_go, daysToGo));
            }
            this.hasCountdown.set(true);
        }
        // A past day.
        else {
            if (daysToGo == -1) {
                this.countdownText.p(this.getString(R.string.calendar_cell_details_yesterday));
            } else {
                this.countdownText.p(this.getFormattedString(R.string.calendar_cell_details_days_ago, daysToGo * -1));
            }
            this.hasCountdown.set(true); // Keep countdown text for showing how many days ago.
        }


        // Notes section.
        this.notesVisible.set(false);
        if (!TextUtils.isEmpty("")) {
            this.eventsVisible.set(true);
            this.eventsText.p("");
        } else {
            this.eventsVisible.set(false);
        }

        final CalendarSettings cs = ((CalendarSettings)this.dataManager);

        // getNotes belongs to CalendarSettings. When the stored notes are null or empty, notesText
        // is left as it was.
        cs.getNotes(calendar).l(Schedulers.io()).i(AndroidSchedulers.mainThread()).j(calendarNotes2 -> {
            // notes data
            if (!TextUtils.isEmpty(calendarNotes2.getNotes())) {
                notesText.p(calendarNotes2.getNotes());
            }
        }, Functions.ON_ERROR_MISSING);





        // The cell list always holds just the bound cell. showCellList needs an attached view.
        List<CalCell> cells = new ArrayList<>();

        cells.add(this.cell);

        this.cellsData.setValue(cells);
        this.view.showCellList();

        // A null or empty festival list hides the festival section and leaves festsData untouched.
        if (this.cell.getFestDays() != null && !this.cell.getFestDays().isEmpty()) {
            this.festivalVisible.set(true);

            List<FestDay> fests = this.cell.getFestDays();

            this.festsData.setValue(fests);
        } else {
            this.festivalVisible.set(false);
        }

        // The moon phase text goes through onNotesLoaded into notesEditText and hasNotes, and
        // errors go to onNotesSaveError. When extra info is disabled, hasNotes is cleared straight
        // away.
        if (CalendarConfig.isExtraInfoEnabled(dataManager.getContext())) {
            cs.getMoonPhaseDetail(calendar)
                    .l(schedulerProvider.io())
                    .i(schedulerProvider.ui())
                    .j(this::onNotesLoaded, this::onNotesSaveError);
        } else {
            this.hasNotes.set(false);
        }


        // Reset state.
        this.dataManager.getContext();
        // Clears the per-cell flags on every bind, so no busy, editable or changed state carries
        // over from a previously bound cell. saveVisible is then turned on.
        this.busy.set(false);
        this.hasEvents.set(false);
        this.editable.set(false);
        this.dataManager.getContext();
        this.notesChanged.set(false);

        this.saveVisible.set(true);
    }


    /**
     * Empties notesText and then posts a reload for the bound month. For a calendar set in March,
     * get(MONTH) is 2, so 3 is posted.
     */
    public void reloadCell() throws Exception {
        // 1. Reset content.
        if ("" != this.notesText.b) {
            this.notesText.b = "";
            this.notesText.m();
        }
        // 2. Reload content.
        EventBus.getDefault().post(new LoadCalendarCell(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, true));
    }


    public void onNotesLoadError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
    }


    /**
     * Null or empty content clears hasNotes and leaves notesEditText unchanged. Otherwise it
     * stores the content and sets hasNotes.
     */
    public void onNotesLoaded(String content) throws Exception {
        if (!TextUtils.isEmpty(content)) {
            if (content != this.notesEditText.b) {
                this.notesEditText.b = content;
                this.notesEditText.m();
            }
            this.hasNotes.set(true);
        } else {
            this.hasNotes.set(false);
        }
    }


    public void onNotesSaveError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
    }



    /**
     * Also clears loadingEvents, so a failed load does not leave the loading state on.
     */
    public void onEventsError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
        this.loadingEvents.set(false);
    }



    /**
     * The tick value is ignored. The result depends only on the bound calendar.
     */
    public t_2<ArrayList<CalendarEvent>> loadEvents(Long tick) throws Exception {
        return ((CalendarSettings)this.dataManager).getEventsForDate(calendar);
    }


    /**
     * Empty: the label depends on AppUtils.hasPermissions over READ_CALENDAR, and addEventVisible is false.
     * Otherwise the events are posted, and addEventVisible is true.
     */
    public void onEventsLoaded(ArrayList events) throws Exception {
        // Cleared first so that both the empty and non-empty branches end with loading off.
        this.loadingEvents.set(false);
        if (events.isEmpty()) {

            this.loadingEvents.set(false);


            if (AppUtils.hasPermissions(dataManager.getContext(), new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CALENDAR})) {
                this.addEventText.p(this.getString(R.string.add_event));
            } else {
                this.addEventText.p(this.getString(R.string.show_events));
            }

            this.addEventVisible.set(false);

        } else {

            this.loadingEvents.set(false);

            this.addEventVisible.set(true);

            // The raw list is published as received.
            this.eventsData.setValue(events);
            this.addEventText.p(this.getString(R.string.add_event));

        }
    }


    public void onDeleteError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
    }


    public void onSaveError(Throwable throwable) throws Exception {
        this.view.showError(throwable);
    }




    /**
     * Acts only for double-festive-day cells when festive refresh is enabled. The subscription is
     * added to disposables, and its handler republishes a fresh one-element list of the same cell.
     */
    public void scheduleEventsLoad() {
        // Refresh the cell list shortly after binding a double festive day
        if (this.cell.getType() == CalendarCell.VIEW_TYPE_DOUBLE_FESTIVE_DAY && CalendarConfig.isFestiveRefreshEnabled(context)) {
            disposables.add(l.d.p_2.m(200L, TimeUnit.MILLISECONDS)
                    .l(schedulerProvider.io())
                    .i(schedulerProvider.ui())
                    .j(tick -> {
                        ArrayList<CalCell> cells = new ArrayList<>();
                        cells.add(cell);
                        cellsData.setValue(cells);
                    }, Functions.ON_ERROR_MISSING));
        }
    }



    /**
     * Only asks dataManager to clear events and does nothing else.
     */
    public void openCalendarApp() {
        this.dataManager.clearEvents();
    }


    /**
     * Builds from p_2.m with 100 ms, passes loadEvents as the next step, and routes results to
     * onEventsLoaded and errors to onEventsError. The subscription is kept in disposables.
     */
    public void loadEventsDelayed() {
        disposables.add(l.d.p_2.m(100L, TimeUnit.MILLISECONDS)
                .d(this::loadEvents)
                .l(schedulerProvider.io())
                .i(schedulerProvider.ui())
                .j(this::onEventsLoaded, this::onEventsError));
    }


    /**
     * Does nothing when the text equals notesText's stored value (two nulls also count as equal).
     * Empty text such as "" deletes the date's notes, while text such as "Dentist" saves it.
     * Either path posts a LoadCalendarCell for the bound month once it completes.
     */
    public void saveNotes(String noteContent) {
        if (!TextUtils.equals(noteContent, this.notesText.b)) {

            Timber.d("Notes are not equal");

            // Content is empty.
            if (TextUtils.isEmpty(noteContent)) {
                this.dataManager.deleteNotesForDate(calendar).h(schedulerProvider.io()).c(schedulerProvider.ui()).f(() -> EventBus.getDefault().post(new LoadCalendarCell(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, true)), this::onDeleteError);
            }
            // Content is not empty.
            else {
                this.dataManager.saveNote(calendar, noteContent).h(schedulerProvider.io()).c(schedulerProvider.ui()).f(() -> EventBus.getDefault().post(new LoadCalendarCell(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, true)), this::onSaveError);
            }

            // Update content label.
            if (noteContent != this.notesText.b) {
                this.notesText.b = noteContent;
                this.notesText.m();
            }
        }
    }

}

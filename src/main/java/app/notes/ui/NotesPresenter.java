/*
 * Backs the notes screen: it loads a year's notes or keyword matches through dataManager, groups
 * them into month sections, and publishes the result through observable fields that the layout
 * binds to. Loads and searches both replace notesList and set isLoading, isLoaded, isEmpty,
 * hasNotes and loading, while errors go to the view. currentDate must be set, through
 * setCurrentDate, setLoading(true) or showToday, before deleteNote or buildNoteText run, since
 * both read it. Deletions and showToday also post LoadCalendarCell on the EventBus so that the
 * calendar cells for the current month reload.
 */
package app.notes.ui;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import app.billing.purchase.CalendarHelper;
import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadCalendarCell;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import io.reactivex.CompletableSource;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;
import timber.log.Timber;

public class NotesPresenter extends BasePresenter<NotesView> {

    /**
     * Filled on the first setCurrentDate and reused afterwards, so a later change of the preferred
     * locale does not reach dateFormat.
     */
    public Locale locale;
    public Calendar currentDate;
    public ObservableBoolean hasNotes = new ObservableBoolean(false);
    public ObservableBoolean isEmpty = new ObservableBoolean(false);
    /**
     * A flat list of month headers and notes in the shape groupByMonth produces; each load or
     * search replaces it wholesale.
     */
    public final ObservableList<CalendarNotes2> notesList = new ObservableArrayList<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableField<String> dateText = new ObservableField<>("");
    public DateFormat dateFormat;
    public ObservableField<String> searchQuery = new ObservableField<>("");
    /** The list's state: a load is under way; a result or an error has arrived. */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableBoolean isLoaded = new ObservableBoolean(false);

    @Inject
    public NotesPresenter(CalendarSettings calendarRepository, BinderAdapter adapter) {
        super(calendarRepository, adapter);
        // The list starts in the loading state until onNotesLoaded, onSearchResults or one of the
        // error handlers changes it.
        setIsLoaded(false);
        setIsLoading(true);
    }

    public void deleteNote(CalendarNotes2 notes) {
    // Deletes what is stored for the note's day; on success it reloads that day's year and posts
    // LoadCalendarCell, and on failure it shows the error.
    dataManager.deleteNotesForDate(notes.getCalendar())
            .h(schedulerProvider.io())
            .c(schedulerProvider.ui())
            .f(()->{
                loadNotesForMonth(notes.getCalendar().get(Calendar.YEAR));

                // Uses currentDate, not the deleted note's date; Calendar.MONTH is zero-based, so
                // +1 turns March (2) into 3.
                EventBus.getDefault().post(new LoadCalendarCell(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1, true));
            },this::onDeleteError);
    }

    public void onDeleteError(Throwable throwable) throws Exception {
        view.showError(throwable);
    }

    public void onNotesLoaded(ArrayList<CalendarNotes2> notes) throws Exception {
        notesList.clear();
        notesList.addAll(notes);
        setIsLoaded(true);
        setIsLoading(false);
        // isEmpty and hasNotes are always opposites, and an empty result counts as loaded rather
        // than as an error.
        isEmpty.set(notes.isEmpty());
        hasNotes.set(!notes.isEmpty());
        loading.set(false);
    }

    public void onLoadError(Throwable t) throws Exception {
        view.showError(t);
        // After an error the list is still marked loaded, so the loading state clears.
        setIsLoaded(true);
        setIsLoading(false);
    }

    public void onLoadCellError(Throwable throwable) throws Exception {
        view.showError(throwable);
    }

    public CompletableSource buildNoteText(String substring, CalendarNotes2 notes) throws Exception {
        String text;
        // Appends to the existing text with a " | " separator, so existing "Dentist" plus "Call
        // back" saves "Dentist | Call back"; null notes or empty text save the substring alone.
        if (notes != null && !TextUtils.isEmpty(notes.getNotes())) {
            text = notes.getNotes() + " | " + substring;
        } else {
            text = substring;
        }
        // Saves under currentDate, whatever date the notes argument carries.
        return dataManager.saveNote(currentDate, text);
    }

    public void showToday() throws Exception {
        // Passing false leaves currentDate untouched; the next line replaces it, and dateText is
        // not refreshed here.
        setLoading(false);
        // The title, the loaded year and the LoadCalendarCell posted below all use this new value.
        currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        view.showSearchText(getString(R.string.notes) + " (" + String.valueOf(year) + ")");
        view.showYear(year);
        loadNotesForMonth(year);

        if ("" != searchQuery.get()) {
            searchQuery.set("");
        }
        EventBus.getDefault().post(new LoadCalendarCell(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1, true));
    }

    public void onSearchResults(ArrayList<CalendarNotes2> notes) throws Exception {
        notesList.clear();
        notesList.addAll(notes);
        setIsLoaded(true);
        setIsLoading(false);
        isEmpty.set(notes.isEmpty());
        hasNotes.set(!notes.isEmpty());
        loading.set(false);
    }

    public void onSearchError(Throwable t) throws Exception {
        view.showError(t);
        setIsLoaded(true);
        setIsLoading(false);
    }

    public void loadNotesForMonth(int year) {
        // Fetches every note for the given year, groups them by month inside the chain, then hands
        // them to onNotesLoaded or onLoadError; the subscription is kept in disposables.
        disposables.add(((CalendarSettings)dataManager).getNotesList(year)
                .d(notes -> l.d.p_2.g(groupByMonth(notes)))
                .l(schedulerProvider.io())
                .i(schedulerProvider.ui())
                .j(this::onNotesLoaded, this::onLoadError)
        );
    }


    public void setCurrentDate(Calendar currentDate) {
        this.currentDate = currentDate;
        if (locale == null) {
            locale = CalendarHelper.getPreferredLocale(context);
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(context.getString(R.string.holiday_list_item_date_format_pattern), locale);
        }
        // dateText is refreshed on every call, even though the locale and the format are cached.
        String dateString = dateFormat.format(this.currentDate.getTime());
        dateText.set(dateString);
    }

    /**
     * Builds header and note rows: two January notes, one February note and one note with empty
     * text give [January header, note, note, February header, note]. Notes with empty text are
     * dropped. A header is added whenever a note's month differs from the previous kept note's
     * month, so the input must be in date order to get one header per month; years are not
     * compared.
     */
    public final ArrayList<CalendarNotes2> groupByMonth(ArrayList<CalendarNotes2> notes) {
        ArrayList<CalendarNotes2> list = new ArrayList<>();
        int month = -1;
        for (CalendarNotes2 n : notes) {
            if (!TextUtils.isEmpty(n.getNotes())) {
                int currentMonth = n.getCalendar().get(Calendar.MONTH);
                if (currentMonth != month) {
                    // An entry with empty notes marks the start of a month
                    list.add(new CalendarNotes2(n.getDateKey(), ""));
                    month = currentMonth;
                }

                list.add(new CalendarNotes2(n.getDateKey(), n.getNotes()));
            }
        }
        return list;
    }

    public void searchNotes(String query, int currentYear) {
        Timber.d("Search Notes: " + query);
        // Same chain as loadNotesForMonth, but limited to notes in currentYear that match query,
        // with results going to onSearchResults or onSearchError.
        disposables.add(((CalendarSettings)dataManager).getNotesByKeyword(query, currentYear)
                .d(notes -> l.d.p_2.g(groupByMonth(notes)))
                .l(schedulerProvider.io())
                .i(schedulerProvider.ui())
                .j(this::onSearchResults, this::onSearchError)
        );
    }

    public final void setLoading(boolean val) {
        if (val) {
            // Passing true resets currentDate and dateText to now; passing false only updates the
            // flag.
            setCurrentDate(Calendar.getInstance());
        }
        if (val != loading.get()) {
            loading.set(val);
        }
    }

    public void setIsLoading(boolean value) {
        isLoading.set(value);
    }

    public void setIsLoaded(boolean value) {
        isLoaded.set(value);
    }
}

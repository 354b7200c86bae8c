/*
 * Fills the day details dialog from a CalendarDetailPresenter. The click listeners are set once in
 * the constructor and read the viewModel field at tap time, so they follow setViewModel without a
 * rebind. bindModel registers the presenter's text, flag and list observables in the base class's
 * slots and pushes each list to its RecyclerView through CalendarHelper, so an edit to any of
 * those lists binds the whole dialog again.
 */
package app.databinding.info;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.purchase.CalendarHelper;
import app.calendar.celldetails.CalendarDetailPresenter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/dialog_fragment_calendar_cell_details: the day's date and countdown, its cell
 * enlarged, its moon details, festivals, tags, note and device-calendar events, and the banner
 * slot. The presenter's lists reach the lists' adapters through CalendarHelper's item setters.
 */
public class DialogFragmentCalendarCellDetailsBinding extends CellBindingBase {
    public final View rootLayout;
    public final RelativeLayout layout;
    public final TextView textViewDate;
    public final TextView textViewCountdown;
    public final TextView textViewExtra;
    public final TextView textViewNotes;
    public final View buttonDeleteNotes;
    public final TextView textViewAddEvent;
    public final View buttonClose;
    public final RecyclerView cellRecycler;
    public final RecyclerView festiveDayRecycler;
    public final RecyclerView festivalTagRecycler;
    public final RecyclerView eventTagRecycler;
    public final RecyclerView calendarEventRecycler;

    /**
     * Read both by bindModel and by the click listeners; while it is null, taps do nothing and no
     * slot is registered.
     */
    public CalendarDetailPresenter viewModel;

    public DialogFragmentCalendarCellDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rootLayout = root;
        rootLayout.setTag(null);
        layout = root.findViewById(R.id.layout);
        textViewDate = root.findViewById(R.id.text_view_date);
        textViewCountdown = root.findViewById(R.id.text_view_countdown);
        textViewExtra = root.findViewById(R.id.text_view_extra);
        textViewNotes = root.findViewById(R.id.text_view_notes);
        buttonDeleteNotes = root.findViewById(R.id.button_delete_notes);
        textViewAddEvent = root.findViewById(R.id.text_view_add_event);
        buttonClose = root.findViewById(R.id.button_close);
        cellRecycler = root.findViewById(R.id.cell_recycler);
        festiveDayRecycler = root.findViewById(R.id.festive_day_recycler);
        festivalTagRecycler = root.findViewById(R.id.festival_tag_recycler);
        eventTagRecycler = root.findViewById(R.id.event_tag_recycler);
        calendarEventRecycler = root.findViewById(R.id.calendar_event_recycler);
        // Each listener checks for null because a tap can arrive before a presenter is set.
        textViewNotes.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.view.showNotes(viewModel.notesText.get());
            }
        });
        buttonDeleteNotes.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.view.refresh();
            }
        });
        textViewAddEvent.setOnClickListener(v -> {
            if (viewModel != null) {
                // Hands the Date held by the presenter's calendar to the view.
                viewModel.view.showDate(viewModel.calendar.getTime());
            }
        });
        buttonClose.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.view.onClose();
            }
        });
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static DialogFragmentCalendarCellDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_calendar_cell_details, root, attachToRoot);
    }

    public void setViewModel(CalendarDetailPresenter viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        // invalidateAll schedules executeBindings, which runs bindModel with the new presenter.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CalendarDetailPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindModel() {
        CalendarDetailPresenter m = viewModel;
        // Returning before any slot is used lets the base class unregister all 48 slots, so a
        // previous presenter's changes no longer trigger rebinds.
        if (m == null) {
            return;
        }
        // With a presenter, 13 slots are used: eight text and flag bindings, then five lists.
        bindText(m.dateText, textViewDate);
        bindText(m.countdownText, textViewCountdown);
        bindVisible(m.hasCountdown, textViewCountdown);
        bindText(m.notesEditText, textViewExtra);
        bindVisible(m.hasNotes, textViewExtra);
        bindText(m.notesText, textViewNotes);
        // Derived from notesText, which the bindText call just above registers, so a note change
        // re-evaluates this too; an empty or null note hides the delete button.
        buttonDeleteNotes.setVisibility(TextUtils.isEmpty(m.notesText.get()) ? View.GONE : View.VISIBLE);
        bindText(m.addEventText, textViewAddEvent);
        bindVisible(m.festivalVisible, festiveDayRecycler);
        // Registered before the adapter check, so a list change still rebinds even while no
        // adapter is attached.
        bindList(m.cellLiveData);
        // Items are pushed only once an adapter is set; if the adapter comes later, the next
        // rebind delivers them.
        if (cellRecycler.getAdapter() != null) {
            CalendarHelper.setCalCellItems(cellRecycler, m.cellLiveData);
        }
        bindList(m.festLiveData);
        if (festiveDayRecycler.getAdapter() != null) {
            CalendarHelper.setFestDayItems(festiveDayRecycler, m.festLiveData);
        }
        bindList(m.titleLiveData);
        if (festivalTagRecycler.getAdapter() != null) {
            // Both tag lists go through addStringItems: titles fill the festival tags and
            // subtitles fill the event tags.
            CalendarHelper.addStringItems(festivalTagRecycler, m.titleLiveData);
        }
        bindList(m.subtitleLiveData);
        if (eventTagRecycler.getAdapter() != null) {
            CalendarHelper.addStringItems(eventTagRecycler, m.subtitleLiveData);
        }
        bindList(m.eventLiveData);
        if (calendarEventRecycler.getAdapter() != null) {
            CalendarHelper.setEventItems(calendarEventRecycler, m.eventLiveData);
        }
    }
}

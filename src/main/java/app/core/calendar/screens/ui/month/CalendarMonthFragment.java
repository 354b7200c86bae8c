/*
 * Arguments built by forMonth are read back into fields in onCreate. onCreateView uses them to
 * build a CalendarMonthView whose showCells is overridden, so each load also tries to open the
 * pending selected day. Cell taps reach cellCallback only when the fragment was made clickable;
 * title taps go to titleCallback whenever it is set. Between onStart and onStop the fragment is
 * registered on the default EventBus and redraws its grid for a LoadCalendarCell of the same year
 * and month. onDestroyView clears the view's pending loads.
 */
package app.core.calendar.screens.ui.month;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.calendar.celldetails.CalCellDetailsDialog;
import app.calendar.repository.CalendarSettings;
import app.core.calendar.listener.CalendarCellCallback;
import app.core.calendar.listener.CalendarTitleCallback;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.eventbus.LoadCalendarCell;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One month's grid (the home tab's current month): a tap on a day goes to cellCallback, a tap on
 * the title to titleCallback; the grid loads again when a day of its month changes
 * (LoadCalendarCell, e.g. after its note was saved).
 */
public class CalendarMonthFragment extends Fragment {
    /**
     * Injected in onAttach; handed to the month view, which loads the cells from it.
     */
    @Inject
    public CalendarSettings dataManager;

    /**
     * Set by the host after creation; while null, the matching taps are ignored.
     */
    public CalendarCellCallback cellCallback;
    public CalendarTitleCallback titleCallback;
    public CalendarMonthView monthView;
    public int year;
    /** 1-based. */
    public int month;
    public boolean showTitle;
    public boolean clickable;
    /** The day whose details open once the month shows, or -1 for none. */
    public int selectedDay;

    /** The month is 1-based. */
    public static CalendarMonthFragment forMonth(int year, int month, boolean showTitle, boolean clickable, int selectedDay) {
        // Values go through the arguments Bundle, so they are read again in onCreate when the
        // system recreates the fragment.
        CalendarMonthFragment fragment = new CalendarMonthFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putBoolean("showTitle", showTitle);
        args.putBoolean("clickable", clickable);
        args.putInt("selectedDay", selectedDay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes first, so dataManager is set before onCreateView builds the view with
        // it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without an arguments Bundle, as forMonth always
        // supplies.
        Bundle args = requireArguments();
        year = args.getInt("year");
        month = args.getInt("month");
        showTitle = args.getBoolean("showTitle");
        clickable = args.getBoolean("clickable");
        // A missing key falls back to -1, meaning no day to open.
        selectedDay = args.getInt("selectedDay", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without clickable, the view gets null in place of the tap handler.
        monthView = new CalendarMonthView(requireContext(), dataManager, clickable ? this::onCellClick : null) {
            @Override
            public void showCells(ArrayList<CalCell> cells) {
                super.showCells(cells);
                // This runs after the adapter holds the new cells, so the selected day's cell can
                // be found among them.
                openSelectedDay(cells);
            }
        };
        monthView.title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        monthView.title.setOnClickListener(v -> {
            if (titleCallback != null) {
                // Sends the shown title with year and month as text; January 2025 gives "2025" and
                // "1".
                titleCallback.onTitleClick(monthView.title.getText().toString(), String.valueOf(year), String.valueOf(month));
            }
        });
        // The first draw forces a load because no cells are shown yet.
        monthView.redraw(year, month, true);
        return monthView;
    }

    public void onCellClick(CalCell cell) {
        if (cellCallback != null) {
            cellCallback.onCellClick(cell);
        }
    }

    /** Opens the details of the selected day once, when its cell is there. */
    public void openSelectedDay(ArrayList<CalCell> cells) {
        for (CalCell cell : cells) {
            // Only day cells match, and once selectedDay is reset to -1 the check fails for every
            // later load.
            if (selectedDay > 0 && cell.getType() == CalCell.VIEW_TYPE_DAY && cell.getDay() == selectedDay) {
                // Reset before the dialog opens, so a reload after a note is saved does not open
                // the dialog again.
                selectedDay = -1;
                CalCellDetailsDialog.show2(cell.getDay(), getChildFragmentManager(), cell);
                return;
            }
        }
    }

    @Subscribe
    public void onEvent(LoadCalendarCell event) {
        // monthView is null until onCreateView runs; events for other months are ignored.
        if (monthView != null && event.getYear() == year && event.getMonth() == month) {
            // The event's reload flag decides whether cells already shown are loaded again.
            monthView.redraw(year, month, event.isReload());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The default EventBus rejects registering the same subscriber twice, so the check avoids
        // that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Disposes pending loads, so a load finishing after the view is gone does not reach
        // showCells.
        monthView.disposables.clear();
        super.onDestroyView();
    }
}

/*
 * Builds, in code, a vertical layout with a centered title above a RecyclerView grid backed by a
 * CalCellAdapter. redraw sets the title and, unless the month's cells are already shown, starts a
 * load from the data manager whose result reaches showCells. Each load's subscription goes into
 * disposables, which the owner clears. showCells reads the month-only setting on every call, so a
 * change of that setting takes effect with the next load.
 */
package app.core.calendar.screens.ui.month;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.cell.CellOptions;
import app.calendar.core.settings.CalendarSettings;
import app.calendar.ui.screens.month.cells.CalCellAdapter;
import calendar.util.CalendarUtil;

import com.velrobex.calendardatamodel.model.CalCell;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A month's grid under its title: the cells come from the data manager's calendar cells of the
 * month, laid out row by row (seven columns) or, with the month-only layout, one column per
 * weekday.
 */
public class CalendarMonthView extends LinearLayout {
    public final TextView title;
    public final RecyclerView grid;
    public final CalCellAdapter adapter;
    public final app.calendar.repository.CalendarSettings dataManager;
    /**
     * Holds every pending load; the owner clears it when the view goes away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CalendarMonthView(Context context, app.calendar.repository.CalendarSettings dataManager, CellOptions options) {
        super(context);
        this.dataManager = dataManager;
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        // These padding values are pixels, not dp.
        title.setPadding(0, 8, 0, 8);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new RecyclerView(context);
        // The grid does not take part in nested scrolling with the scrolling container around it.
        grid.setNestedScrollingEnabled(false);
        adapter = new CalCellAdapter(new ArrayList<>(), dataManager);
        // May be null, as CalendarMonthFragment passes when cells are not clickable.
        adapter.options = options;
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the month (1-based); force loads its cells again even when they are shown already. */
    public void redraw(int year, int month, boolean force) {
        // GregorianCalendar months are 0-based, so month 1 becomes 0, January, and the title reads
        // like "January 2025".
        title.setText(DateFormat.format("MMMM yyyy", new GregorianCalendar(year, month - 1, 1)));
        // Without force, a grid whose middle cell already belongs to this month is kept, and only
        // the title is refreshed.
        if (!force && !adapter.cells.isEmpty() && adapter.cells.get(adapter.cells.size() / 2).getMonth() == month) {
            return;
        }
        // The load's subscription is kept in disposables. Its cells are passed to showCells, and
        // its errors are logged with Timber.
        disposables.add(dataManager.getCalendarCells(year, month)
                .l(Schedulers.io())
                .i(AndroidSchedulers.mainThread())
                .j(this::showCells, timber.log.Timber::e));
    }

    public void showCells(ArrayList<CalCell> cells) {
        boolean topToDown = CalendarSettings.isMonthOnlyRows(getContext());
        adapter.topToDown = topToDown;
        if (topToDown) {
            // one column per weekday: its label and one cell per week
            int rows = CalendarUtil.weekRowsForDay(cells.size() - 7) + 1;
            grid.setLayoutManager(new GridLayoutManager(getContext(), rows, RecyclerView.HORIZONTAL, false));
        } else {
            // Seven spans filled left to right, one week per row.
            grid.setLayoutManager(new GridLayoutManager(getContext(), 7));
        }
        adapter.cells.clear();
        adapter.cells.addAll(cells);
        adapter.notifyDataSetChanged();
    }
}

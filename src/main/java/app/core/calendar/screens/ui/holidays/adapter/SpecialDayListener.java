package app.core.calendar.screens.ui.holidays.adapter;

import android.view.View;

import com.velrobex.calendardatamodel.model.FestDay;

/**
 * A tap on a row of the home tab's festivals list: a festival, "view all", or the empty row.
 */
public class SpecialDayListener implements View.OnClickListener {

    /** What the festivals list asks of its screen. */
    public interface Callback {
        void onEmptyClick();

        void onDayClick(FestDay day, int position);

        void onViewAllClick();
    }

    public final SpecialDayAdapter adapter;
    public final int position;

    public SpecialDayListener(SpecialDayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Callback callback = adapter.listener;
        if (callback == null) {
            return;
        }
        if (adapter.days.isEmpty()) {
            callback.onEmptyClick();
        } else if (position < adapter.days.size()) {
            callback.onDayClick(adapter.days.get(position), position);
        } else {
            callback.onViewAllClick();
        }
    }
}

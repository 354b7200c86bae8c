package app.calendar.ui.screens.main.festivals.list;

import app.calendar.ui.screens.FestDayRowAdapter;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.List;

/**
 * The festival list: one row per festival day with its title in the app's language.
 */
public class FestDayAdapter extends FestDayRowAdapter {

    /** Shows the given festival days in place of the current ones. */
    public void updateItems(List<FestDay> items) {
        days.clear();
        days.addAll(items);
        notifyDataSetChanged();
    }
}

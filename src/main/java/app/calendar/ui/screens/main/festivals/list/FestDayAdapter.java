package app.calendar.ui.screens.main.festivals.list;

import android.content.Context;

import app.billing.purchase.CalendarHelper;
import app.calendar.ui.screens.TextRowAdapter;

import calendar.util.CalendarUtil;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.ArrayList;
import java.util.List;

/**
 * The festival list: one row per festival day with its title in the app's language.
 */
public class FestDayAdapter extends TextRowAdapter<FestDay> {

    public final ArrayList<FestDay> days = new ArrayList<>();

    @Override
    protected List<FestDay> list() {
        return days;
    }

    @Override
    protected CharSequence textOf(Context context, FestDay item) {
        return CalendarUtil.getFestivalTitle(CalendarHelper.getPreferredLanguage(context), item);
    }

    /** Shows the given festival days in place of the current ones. */
    public void updateItems(List<FestDay> items) {
        days.clear();
        days.addAll(items);
        notifyDataSetChanged();
    }
}

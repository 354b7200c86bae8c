package app.calendar.ui.screens.holidays.adapter;

import android.content.Context;

import app.billing.purchase.CalendarHelper;
import app.calendar.ui.screens.TextRowAdapter;

import calendar.util.CalendarUtil;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.ArrayList;
import java.util.List;

/**
 * The holidays of a year, one row each with the title in the app's language.
 */
public class HolidayAdapter extends TextRowAdapter<FestDay> {

    public final ArrayList<FestDay> days = new ArrayList<>();

    @Override
    protected List<FestDay> list() {
        return days;
    }

    @Override
    protected CharSequence textOf(Context context, FestDay item) {
        return CalendarUtil.getFestivalTitle(CalendarHelper.getPreferredLanguage(context), item);
    }
}

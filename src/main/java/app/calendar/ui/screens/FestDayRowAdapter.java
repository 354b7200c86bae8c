package app.calendar.ui.screens;

import android.content.Context;

import app.billing.purchase.CalendarHelper;

import calendar.util.CalendarUtil;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' lists of festival days: one row per day with its title in the app's language.
 */
public abstract class FestDayRowAdapter extends TextRowAdapter<FestDay> {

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

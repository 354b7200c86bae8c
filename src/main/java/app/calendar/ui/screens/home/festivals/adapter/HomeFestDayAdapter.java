package app.calendar.ui.screens.home.festivals.adapter;

import android.content.Context;

import app.billing.purchase.CalendarHelper;
import app.calendar.ui.screens.TextRowAdapter;

import calendar.util.CalendarUtil;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's festival days, one row each with the title in the app's language.
 */
public class HomeFestDayAdapter extends TextRowAdapter<FestDay> {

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

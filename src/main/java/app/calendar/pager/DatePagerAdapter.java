/*
 * Builds a fixed list of 1000 consecutive days around a given day and hands the pager one
 * CalendarDayFactory fragment per list position, with the page count taken from the list size. The
 * constructor fills the list once for the current day; populateDates can be called again to
 * rebuild it around another day, and it notifies observers only after the whole list is in place.
 */
package app.calendar.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.calendar.CalendarDayFactory;

import e.m.d.q_2;
import e.m.d.v;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePagerAdapter extends v {

    public ArrayList<Calendar> dates = new ArrayList<>();

    public DatePagerAdapter(q_2 fm) {
        super(fm, 0);
        populateDates(Calendar.getInstance());
    }

    /**
     * Index 499 holds the given Calendar object itself, not a copy, with 499 earlier days before
     * it and 500 later days after it; for example index 0 is the day minus 499 days and index 999
     * is the day plus 500.
     */
    public void populateDates(Calendar today) {
        dates.clear();

        //Gather data for previous 499 days
        for (int i = 499; i > 0; i--){
            Calendar specificDay = (Calendar)today.clone();
            specificDay.add(Calendar.DAY_OF_YEAR, i*-1);
            dates.add(specificDay);
        }

        //Add today's data
        dates.add(today);

        //Gather data for next 500 days
        for (int i = 1; i <= 500; i++){
            Calendar specificDay = (Calendar)today.clone();
            specificDay.add(Calendar.DAY_OF_YEAR, i);
            dates.add(specificDay);
        }

        //Refresh the adapter data set.
        synchronized (this) {
            if (b_4 != null) {
                b_4.onChanged();
            }
        }
        a_5.notifyChanged();
    }

    // Always let the pager recreate its pages when the data set changes
    @Override
    public int d(Object object) {
        return -2;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

    @Override
    public int c() {
        return dates.size();
    }

    @Override
    public Fragment l(int position) {
        if(position < dates.size()){
            return CalendarDayFactory.newInstance(dates.get(position));
        }else{
            // A position past the end falls back to index 999, the last day of the full 1000-entry
            // list.
            return CalendarDayFactory.newInstance(dates.get(999));
        }

    }
}

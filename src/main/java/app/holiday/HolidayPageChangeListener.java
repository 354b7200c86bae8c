/*
 * Refreshes the holiday list on whichever pager page becomes selected, and records that page's
 * year. onPageSelected looks up the fragment for the position in the adapter's fragments list. It
 * acts only when that fragment is a HolidayFragment with a non-null presenter. It starts a refresh
 * only if that presenter is neither loading nor already holding a pending refresh. It then passes
 * the activity and the fragment's year to o_2.E. Scroll callbacks do nothing.
 */
package app.holiday;

import androidx.viewpager.widget.ViewPager;

import app.calendar.mainscreen.gallery.YearPagerAdapter;
import app.holiday.list.HolidayFragment;
import app.holiday.list.HolidayListViewModel;

import b.l.b.b.f.k.o_2;

import com.velrobex.yunocalendar.revamp.ui.holiday.MainHolidayActivity;

public class HolidayPageChangeListener implements ViewPager.OnPageChangeListener {

    public final YearPagerAdapter pagerAdapter;
    public final MainHolidayActivity activity;

    public HolidayPageChangeListener(final MainHolidayActivity activity, final YearPagerAdapter pagerAdapter){
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onPageScrolled(final int i, final float v, final int i1) {
        //Do nothing
    }

    @Override
    public void onPageSelected(final int position) {
        if (pagerAdapter.fragments.get(position) != null && pagerAdapter.fragments.get(position) instanceof HolidayFragment
                && ((HolidayFragment) pagerAdapter.fragments.get(position)).presenter != null) {

            final HolidayFragment holidayFragment = (HolidayFragment) pagerAdapter.fragments.get(position);
            final HolidayListViewModel holidayListViewModel = holidayFragment.presenter;

            // Trigger refresh
            if (!holidayListViewModel.loading.get() && !holidayListViewModel.hasPendingRefresh) {
                // Set before calling scheduleRefresh, which returns at once while
                // hasPendingRefresh is false. The flag also stops a second page selection from
                // queuing another refresh.
                holidayListViewModel.hasPendingRefresh = true;
                holidayListViewModel.scheduleRefresh();
            }

            // Log selected year

            o_2.E(activity, "Holiday Screen", "Year: " + holidayFragment.year);

        }
    }

    @Override
    public void onPageScrollStateChanged(final int i) {
        //Do nothing
    }
}

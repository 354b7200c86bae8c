package com.velrobex.yunocalendar.revamp.ui.holiday;

import android.os.Bundle;

import app.calendar.mainscreen.gallery.YearPagerAdapter;
import app.databinding.info.ActivityHolidaysBinding;
import app.holiday.HolidayPageChangeListener;
import app.holiday.HolidayYearPresenter;
import app.holiday.HolidayYearView;
import app.holiday.list.HolidayFragment;
import app.ui.base.BaseActivity;
import calendar.util.CalendarUtil;

import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * The holidays screen: one tab per year the app offers, each a HolidayFragment list of that
 * year's holidays and festivals. It opens at the current year, a moment after the pages exist.
 */
public class MainHolidayActivity extends BaseActivity<ActivityHolidaysBinding, HolidayYearPresenter>
        implements HolidayYearView {

    @Inject
    public HolidayYearPresenter presenter;

    public ActivityHolidaysBinding binding;

    public YearPagerAdapter pagerAdapter;
    public HolidayPageChangeListener pageChangeListener;
    public ArrayList<Integer> years;

    @Override
    public HolidayYearPresenter getViewModel() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_holidays;
    }

    @Override
    public int getRootViewType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = viewDataBinding;
        presenter.view = this;

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.holidays);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showYearList(CalendarUtil.yearList(this));
        presenter.selectYearDelayed(Calendar.getInstance().get(Calendar.YEAR), 300);
    }

    /**
     * One page per year, each told its year through the "year" argument; all pages are kept.
     */
    @Override
    public void showYearList(ArrayList<Integer> years) {
        this.years = years;
        pagerAdapter = new YearPagerAdapter(getSupportFragmentManager());
        for (int year : years) {
            HolidayFragment fragment = new HolidayFragment();
            Bundle args = new Bundle();
            args.putInt("year", year);
            fragment.setArguments(args);
            pagerAdapter.fragments.add(fragment);
            pagerAdapter.titles.add(String.valueOf(year));
        }
        binding.viewPager.setOffscreenPageLimit(years.size());
        binding.viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new HolidayPageChangeListener(this, pagerAdapter);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Selects the year's tab and loads its list; a year that is not offered leaves the first tab.
     * The page listener skips a page that already loads, so a tab change that selected it too
     * loads it once.
     */
    @Override
    public void showSelectedYear(int selectedYear) {
        int position = Math.max(0, years.indexOf(selectedYear));
        binding.viewPager.setCurrentItem(position);
        pageChangeListener.onPageSelected(position);
    }
}

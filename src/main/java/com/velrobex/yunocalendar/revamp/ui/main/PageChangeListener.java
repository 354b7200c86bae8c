package com.velrobex.yunocalendar.revamp.ui.main;

import androidx.viewpager.widget.ViewPager;

import calendar.util.AppUtils;

/**
 * A swiped page selects its bottom navigation item (item ids are page positions) and is kept as
 * "selectedTab", which MainActivity restores on its next start.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectedPageIndex = position;
        if (activity.bottomNavigation != null && activity.bottomNavigation.getSelectedItemId() != position
                && activity.bottomNavigation.getMenu().findItem(position) != null) {
            activity.bottomNavigation.setSelectedItemId(position);
        }
        AppUtils.putInt(activity, "selectedTab", position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

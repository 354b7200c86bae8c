package com.velrobex.yunocalendar.revamp.ui.main;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A bottom navigation item shows the pager page at its id (item ids are page positions).
 */
public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (activity.viewPager != null && activity.viewPager.getCurrentItem() != item.getItemId()) {
            activity.viewPager.setCurrentItem(item.getItemId());
        }
        return true;
    }
}

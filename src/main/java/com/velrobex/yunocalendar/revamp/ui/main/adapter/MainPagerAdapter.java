/*
 * Serves a list of fragments to a ViewPager: position n returns the nth fragment and the count is
 * the list's size, so the list's order is the page order and positions run from 0 to size minus 1.
 */
package com.velrobex.yunocalendar.revamp.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's tab pages, one fragment each, in the order given.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // With this behaviour only the page on screen reaches RESUMED; the other attached pages
        // stop at STARTED, so onResume work runs only for the visible tab.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The adapter holds the caller's list itself, so a change to that list changes what later
        // calls return; FragmentPagerAdapter calls this only for pages it has not already
        // attached.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

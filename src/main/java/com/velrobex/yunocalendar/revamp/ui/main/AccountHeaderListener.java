/*
 * Binds a MaterialDrawer profile-image listener to one MainActivity. It reaches the header context
 * and the drawer rebuild through MainActivity's static helpers, and it keeps no state apart from
 * that activity.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.view.View;

import calendar.birthday.BirthdaySummaryHelper;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

/**
 * The drawer header's profile picture: a tap opens the birthday dialog, and the header is rebuilt
 * when it closes.
 */
public class AccountHeaderListener implements AccountHeader.OnAccountHeaderProfileImageListener {
    public final MainActivity activity;

    public AccountHeaderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onProfileImageClick(View view, IProfile profile, boolean current) {
        BirthdaySummaryHelper.showBirthdayDialog(MainActivity.getHeaderContext(activity),
                activity.getSupportFragmentManager(), dialog -> MainActivity.refreshDrawer(activity));
        // false reports the click as not consumed, for both the click and the long click.
        return false;
    }

    @Override
    public boolean onProfileImageLongClick(View view, IProfile profile, boolean current) {
        return false;
    }
}

package com.velrobex.yunocalendar.revamp.ui.main;

import android.view.View;

import calendar.birthday.BirthdaySummaryHelper;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

/**
 * The drawer header's text (birthday and age, or "set up now"): a tap opens the birthday dialog,
 * and the header is rebuilt when it closes.
 */
public class AccountHeaderClickListener implements AccountHeader.OnAccountHeaderSelectionViewClickListener {
    public final MainActivity activity;

    public AccountHeaderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClick(View view, IProfile profile) {
        BirthdaySummaryHelper.showBirthdayDialog(MainActivity.getHeaderContext(activity),
                activity.getSupportFragmentManager(), dialog -> MainActivity.refreshDrawer(activity));
        return false;
    }
}

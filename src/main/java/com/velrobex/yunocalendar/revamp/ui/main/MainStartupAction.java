package com.velrobex.yunocalendar.revamp.ui.main;

import app.ui.home.UpdateViewModel;

import io.reactivex.functions.Action;

/**
 * The main screen's background work at start (run on the io scheduler): the cached device calendar
 * events are dropped, so the home tab reads them afresh.
 */
public final class MainStartupAction implements Action {

    public final UpdateViewModel viewModel;

    public MainStartupAction(UpdateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Exception {
        viewModel.clearCalendarCache();
    }
}

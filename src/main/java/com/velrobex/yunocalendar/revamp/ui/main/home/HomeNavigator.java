package com.velrobex.yunocalendar.revamp.ui.main.home;

/**
 * What the main screen asks of its home tab: load its data again, and its ads again.
 */
public interface HomeNavigator {

    void refreshData();

    void reloadAds();
}

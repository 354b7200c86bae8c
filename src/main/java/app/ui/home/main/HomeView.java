/*
 * Declares the calls the home presenter makes on its view; HomeFragment implements all of them:
 * navigation to other screens, the data-updated dialog, the native ad and calendar refresh.
 */
package app.ui.home.main;

import app.ui.base.BaseView;

import com.velrobex.yunocalendar.model.MainScreenActionItem;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;

import java.util.ArrayList;

public interface HomeView extends BaseView {
    void showMoreInfo();

    void onViewMoreCalendars();

    void showDataUpdatedDialog();

    void onRegionInfoPressed(RegionAdditionalInfo regionAdditionalInfo);

    void onViewMoreExhibitions();

    void openCurrentMonth();

    /**
     * HomeFragment passes the type and items unchanged to
     * InteractiveScreensActivity.startWithActions.
     */
    void openActionItems(int type, ArrayList<MainScreenActionItem> actionItems);

    void openToday();


    void loadNativeAd();

    void refreshCalendar();
}

package app.ui.home;

/**
 * What the main screen's view model (UpdateViewModel) and the home tab ask of the main screen
 * (MainActivity).
 */
public interface MainScreenPresenter {

    void openTodayScreen();

    void refreshHome();

    void openCalculateDuration();

    void openHolidays();

    void openSettings();

    void openWebsite();

    void closeScreen();

    void restartActivity();

    void showReminderDialog();

    void showBrateTix();

    void showUpdateDialog();

    void closeDrawer();

    void closeDrawerIfOpen();

    void setupTabs();

    void selectCalendarsTab();

    void selectMenuTab();

    void showFirstPrompt();

    void enableDrawerFlag();

    void logEvent(String category, String message);

    void showToast(int resId);

    void showError(Throwable throwable);

    // --- home: what the home tab asks of the main screen (HomeFragment)

    void showMoreInfo();

    void showMoreCalendars();

    void showMoreExhibitions();

    void showToastResId(int resId);

    void resetTitle();
}

package app.notes.ui;

import app.ui.base.BaseView;

import java.util.Calendar;

/**
 * Screen hooks the presenter drives to show the year, the month and the title text.
 */
public interface NotesView extends BaseView {
    void showYear(int year);

    void showMonth(Calendar currentDate);

    void showSearchText(String tvSearchText);
}

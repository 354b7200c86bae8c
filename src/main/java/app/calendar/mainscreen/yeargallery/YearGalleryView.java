/*
 * Declares the callback through which the gallery presenter delivers its year list.
 */
package app.calendar.mainscreen.yeargallery;

import app.ui.base.BaseView;

import java.util.ArrayList;

public interface YearGalleryView extends BaseView {

    void showYears(ArrayList<Integer> years);
}

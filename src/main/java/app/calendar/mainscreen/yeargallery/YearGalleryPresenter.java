/*
 * Gets the gallery's list of years from CalendarUtil using the repository context and passes it to
 * the view. It then marks itself loading and not empty, so later loadYears calls return early.
 */
package app.calendar.mainscreen.yeargallery;

import app.calendar.repository.CalendarSettings;
import app.ui.common.BasePresenter;
import calendar.util.CalendarUtil;
import app.ui.binder.BinderAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class YearGalleryPresenter extends BasePresenter<YearGalleryView> {

	@Inject
	public YearGalleryPresenter(CalendarSettings repository, BinderAdapter binder) {
		super(repository, binder);
		setLoading(false);
		setEmpty(true);
	}

	public void loadYears() {
		// the year list is only handed to the view once
		if (loading.get())
		{
			return;
		}

		ArrayList<Integer> years = CalendarUtil.yearList(repository.getContext());
		((YearGalleryView) view).showYears(years);
		setLoading(true);
		setEmpty(false);
	}
}

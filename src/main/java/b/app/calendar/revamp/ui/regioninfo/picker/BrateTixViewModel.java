package b.app.calendar.revamp.ui.regioninfo.picker;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseViewModel;
import app.ui.binder.BinderAdapter;

import javax.inject.Inject;

/**
 * State of the region-info picker: the names listed (regions, or the zones of the chosen region)
 * and the chosen region index (-1 while none is chosen).
 */
public class BrateTixViewModel extends BaseViewModel<CalendarSettings, BrateTixView> {

    /** The screen, set by the activity once it is created. */
    public BrateTixView navigator;

    public int selectedRegionIndex = -1;

    public final ObservableBoolean titleVisible = new ObservableBoolean(true);

    /** The names the list shows; the layout binds them to the list. */
    public final ObservableArrayList<String> items = new ObservableArrayList<>();

    @Inject
    public BrateTixViewModel(CalendarSettings settings, BinderAdapter binderAdapter) {
        super(settings, binderAdapter);
    }
}

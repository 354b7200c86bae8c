package app.core.calendar.screens.ui.regionadditionalinfo.zonepicker;

import androidx.databinding.ObservableArrayList;

import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseView;
import app.ui.base.BaseViewModel;
import app.ui.binder.BinderAdapter;

import javax.inject.Inject;

/**
 * State of the zone picker: the zone names of the chosen region, listed by the screen's list.
 */
public class RegionAdditionalInfoZonePickerPresenter extends BaseViewModel<CalendarSettings, BaseView> {

    /** The screen, set by the activity once it is created. */
    public BaseView view;

    /** isLoading is true while the names are being filled. */
    public final LoadingState loadingState = new LoadingState();

    public final ObservableArrayList<String> zoneNames = new ObservableArrayList<>();

    @Inject
    public RegionAdditionalInfoZonePickerPresenter(CalendarSettings settings, BinderAdapter binderAdapter) {
        super(settings, binderAdapter);
    }

    @Override
    public void setLoading(boolean loading) {
        loadingState.isLoading = loading;
        super.setLoading(loading);
    }

    public void setHasData(boolean hasData) {
        setEmpty(!hasData);
    }

    public static class LoadingState {
        public boolean isLoading;
    }
}

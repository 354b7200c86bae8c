package b.app.calendar.revamp.ui.photoviewpager;

import androidx.databinding.ObservableBoolean;

import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseView;
import app.ui.base.BaseViewModel;
import app.ui.binder.BinderAdapter;

import javax.inject.Inject;

/**
 * State of the photo viewer: whether the page indicator shows (more than one picture).
 */
public class PhotoViewPagerViewModel extends BaseViewModel<CalendarSettings, BaseView> {

    /** The screen, set by the activity once it is created. */
    public BaseView navigator;

    public final ObservableBoolean pageIndicatorVisible = new ObservableBoolean(false);

    @Inject
    public PhotoViewPagerViewModel(CalendarSettings settings, BinderAdapter binderAdapter) {
        super(settings, binderAdapter);
    }
}

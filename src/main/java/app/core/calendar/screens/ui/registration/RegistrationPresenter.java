package app.core.calendar.screens.ui.registration;

import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseView;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import javax.inject.Inject;

/**
 * Registration form state.
 */
public class RegistrationPresenter extends BasePresenter<BaseView> {

    @Inject
    public RegistrationPresenter(CalendarSettings calendarSettings, BinderAdapter binderAdapter) {
        super(calendarSettings, binderAdapter);
        setLoading(false);
        setEmpty(true);
    }
}

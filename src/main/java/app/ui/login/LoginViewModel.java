/*
 * Login screen presenter with no logic of its own; it only sets the not-loading, empty start
 * state.
 */
package app.ui.login;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import javax.inject.Inject;

public class LoginViewModel extends BasePresenter<LoginView> {

    @Inject
    public LoginViewModel(CalendarSettings repository, BinderAdapter binderAdapter) {
        super(repository, binderAdapter);
        setLoading(false);
        setEmpty(true);
    }
}

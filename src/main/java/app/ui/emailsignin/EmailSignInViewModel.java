/*
 * Holds the email sign-in form state as observable strings for data binding and starts in a
 * not-loading, empty state.
 */
package app.ui.emailsignin;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.velrobex.irelandcalendar.R;

import javax.inject.Inject;

import androidx.databinding.ObservableField;

public class EmailSignInViewModel extends BasePresenter<EmailSignInView> {
    /**
     * Email and password start as empty strings, so readers get "" rather than null before any
     * input.
     */
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> loginOptionsText = new ObservableField<>("");

    @Inject
    public EmailSignInViewModel(CalendarSettings calendarSettings, BinderAdapter binderAdapter) {
        super(calendarSettings, binderAdapter);
        // Fills the other-options label from a string resource, formatted with a provider name as
        // its argument.
        loginOptionsText.set(getFormattedString(R.string.login_email_other_login_options, "Google"));
        setLoading(false);
        setEmpty(true);
    }
}

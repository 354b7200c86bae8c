package app.ui.emailsignin;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.velrobex.irelandcalendar.R;

import e.k.l_2;

/**
 * Email sign-in state. email and password start as empty strings.
 */
public class EmailSignInViewModel extends BasePresenter<EmailSignInView> {
    public final l_2<String> email = new l_2<>("");
    public final l_2<String> password = new l_2<>("");
    public final l_2<String> loginOptionsText = new l_2<>("");

    public EmailSignInViewModel(CalendarSettings calendarSettings, BinderAdapter binderAdapter) {
        super(calendarSettings, binderAdapter);
        // Set once at construction, with "Google" inserted into the
        // login_email_other_login_options format string.
        loginOptionsText.p(getFormattedString(R.string.login_email_other_login_options, "Google"));
        setLoading(false);
        setEmpty(true);
    }
}

package b.apps.calendar.revamp.ui.verifyaccount;

import androidx.databinding.ObservableField;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import b.apps.base.ui.mvvm.VerifyAccountView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Account verification state: the instructions shown for the address being verified, and the
 * verification request while it runs (the screen drops it when it stops).
 */
public class VerifyAccountPresenter extends BasePresenter<VerifyAccountView> {

    public final ObservableField<String> instructionsText = new ObservableField<>("");

    public Disposable verificationDisposable;

    @Inject
    public VerifyAccountPresenter(CalendarSettings calendarSettings, BinderAdapter binderAdapter) {
        super(calendarSettings, binderAdapter);
        setLoading(false);
        setEmpty(true);
    }
}

/*
 * register reads the bound email and password, shows progress, and runs send on the io scheduler.
 * The parsed reply or the failure comes back on the ui scheduler. send posts the request as JSON
 * to the register endpoint; its base URL comes from the default shared preferences when set there,
 * else from a string resource. onRegistered and onRegistrationError both end the loading state and
 * hide progress before anything else, so the form is usable again whatever the outcome.
 */
package app.core.calendar.screens.ui.registration;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.databinding.ObservableField;

import app.calendar.repository.CalendarSettings;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.google.gson.Gson;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse;
import com.velrobex.yunocalendar.revamp.data.remote.model.register.RegisterRequest;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Registration form: the email and password typed in are sent to the account API's register call.
 * A new account closes the screen with RESULT_OK (its callers then close too); the API's refusal
 * is shown with the API's own message.
 */
public class RegistrationPresenter extends BasePresenter<RegistrationActivity> {

    /**
     * Both start as empty strings, so a field that was never typed in is sent as "".
     */
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");

    @Inject
    public RegistrationPresenter(CalendarSettings calendarSettings, BinderAdapter binderAdapter) {
        super(calendarSettings, binderAdapter);
        // Starts idle and empty until the first register call.
        setLoading(false);
        setEmpty(true);
    }

    public void register() {
        // Takes the field values as they are at the moment of the tap.
        RegisterRequest request = new RegisterRequest(email.get(), password.get());
        view.showProgress();
        setLoading(true);
        disposables.add(Single.fromCallable(() -> send(request))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onRegistered, this::onRegistrationError));
    }

    /** The API answers its envelope; a code other than 200 carries the reason in its message. */
    public ApiResponse<?> send(RegisterRequest request) throws Exception {
        // "register" is appended directly, so the base URL must end with a slash, as in ".../v1/"
        // plus "register".
        String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("account_api_url", context.getString(R.string.account_api_url)) + "register";
        Gson gson = new Gson();
        Request httpRequest = new Request.Builder()
                .url(url)
                .post(RequestBody.create(gson.toJson(request), MediaType.get("application/json; charset=utf-8")))
                .build();
        // OkHttp's execute does not throw on an HTTP error status, so such replies are still
        // parsed here. A network failure throws and reaches onRegistrationError. The try block
        // closes the response after the body is read.
        try (Response response = new OkHttpClient().newCall(httpRequest).execute()) {
            return gson.fromJson(response.body().string(), ApiResponse.class);
        }
    }

    public void onRegistered(ApiResponse<?> response) {
        setLoading(false);
        view.dismissProgress();
        // A readable reply whose code is not 200 is a refusal; its message is shown, and the
        // screen stays open.
        if (response.getResponseCode() != 200) {
            view.showMessage(getString(R.string.registration_failed_title), response.getMessage());
            return;
        }
        // The result is set before finishing, so the caller receives RESULT_OK.
        view.setResult(Activity.RESULT_OK);
        view.finishScreen();
    }

    public void onRegistrationError(Throwable throwable) {
        setLoading(false);
        view.dismissProgress();
        // Failures with no readable reply, such as network errors or an unparsable body, arrive
        // here.
        view.showError(throwable);
    }
}

/*
 * Robolectric tests for the registration screen against a local account host server. Each test
 * starts the server on a free port and points the app at it through the default shared
 * preferences. launch walks onboarding, then login, email login and its register button, and keeps
 * the request sent for a result so the reply can be fed back to the email login screen. register
 * fills the form, clicks, then pumps the main looper until a condition holds or five seconds pass.
 * The tests cover a successful sign-up and two refusals shown in an alert dialog.
 */
package com.velrobex.yunocalendar.revamp.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import accounthost.AccountHostServer;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    /**
     * The server gets a fresh directory for each test, so accounts made in one test never exist in
     * the next.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private AccountHostServer accountApi;

    @Before
    public void startAccountApi() throws Exception {
        // Port 0 asks for any free port, which is why the URL is read back from the server before
        // it is stored.
        accountApi = AccountHostServer.start(0, data.getRoot().toPath());
        // commit writes synchronously, so the URL is in place before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putString("account_api_url", accountApi.baseUrl()).commit();
    }

    @After
    public void stopAccountApi() {
        accountApi.stop();
    }

    /**
     * Kept between calls so a test can hand the registration result back to this screen and can
     * build a second registration screen from the same request intent.
     */
    private LoginEmailActivity emailLogin;
    private ShadowActivity.IntentForResult request;

    /** Onboarding, the login screen, its email login, and there the register button. */
    private RegistrationActivity launch() {
        Activity onboarding = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(onboarding);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(onboarding).getNextStartedActivity()).setup().get();
        login.loginBinding.buttonLoginEmail.performClick();
        emailLogin = Robolectric.buildActivity(LoginEmailActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        emailLogin.loginEmailBinding.buttonRegister.performClick();
        request = shadowOf(emailLogin).getNextStartedActivityForResult();
        // The email login screen must ask for its result with request code 5570; the result
        // delivery in the first test goes through this request.
        assertEquals(5570, request.requestCode);
        return Robolectric.buildActivity(RegistrationActivity.class, request.intent).setup().get();
    }

    /** The request goes out on the io scheduler; its answer comes back on the main thread. */
    private static void register(RegistrationActivity screen, String email, String password, Supplier<Boolean> done) {
        screen.binding.editTextEmail.setText(email);
        screen.binding.editTextPassword.setText(password);
        screen.binding.buttonRegister.performClick();
        // Polls for up to five seconds; on timeout the loop just ends and the caller's assertions
        // report the failure.
        long end = System.currentTimeMillis() + 5000;
        // The do-while idles at least once, so work posted by the click runs even when done is
        // already true.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.get() && System.currentTimeMillis() < end);
    }

    private static AlertDialog message() {
        // Returns null unless the latest dialog is an AlertDialog that is still showing, so an
        // earlier dismissed message is not taken for a new one.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewAccountIsRegisteredAndTheLoginScreensClose() throws Exception {
        RegistrationActivity screen = launch();

        // The email is typed with capitals, yet the server check below uses the lower-case form,
        // so the account must be stored under the lower-cased address.
        register(screen, "Mary@Example.ie", "harp2026", screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(accountApi.checkPassword("mary@example.ie", "harp2026"));
        // A wrong password must fail, which shows the check compares the password and not just the
        // account's existence.
        assertFalse(accountApi.checkPassword("mary@example.ie", "harp2025"));
        // Delivering the result through the shadow runs the email login's result handling, which
        // must finish that screen too.
        shadowOf(emailLogin).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(emailLogin.isFinishing());
    }

    @Test
    public void aRefusedRegistrationShowsTheReasonAndStays() {
        RegistrationActivity screen = launch();

        // An empty email is refused with a message, so this call waits for the dialog rather than
        // for the screen to finish.
        register(screen, "", "harp2026", () -> message() != null);
        AlertDialog dialog = message();
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.registration_failed_title), text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("Please enter your email address.", text(dialog, android.R.id.message));
        dialog.dismiss();

        // Registers this email successfully so that the next attempt hits the duplicate case.
        register(screen, "mary@example.ie", "harp2026", screen::isFinishing);
        // A new screen built from the same request intent, since the first one has finished.
        RegistrationActivity again = Robolectric.buildActivity(RegistrationActivity.class, request.intent).setup().get();
        register(again, "mary@example.ie", "other-password", () -> message() != null);
        assertEquals("An account with this email already exists.", text(message(), android.R.id.message));
        assertFalse(again.isFinishing());
    }
}

/*
 * Robolectric tests cover the login screen, launched from a plain activity through
 * LoginActivity.start. Google sign-in is simulated by taking the intent the login button started
 * for a result, building the sign-in hub activity from it, acting on that chooser, and feeding its
 * result code and intent back to the screen. The tests check that a signed-in user is kept and
 * reloaded by the next screen, and that the user is restored after the stored timestamps have
 * aged. They also check that a cancelled sign-in leaves no user and shows an error dialog, and
 * that the email button hands over to the email login screen.
 */
package com.velrobex.yunocalendar.revamp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.localisation.AppServices;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void signOut() {
        // FirebaseAuth is a process-wide instance. Signing out after each test keeps one test's
        // user from carrying into the next.
        FirebaseAuth.getInstance().signOut();
    }

    /** Opens the login screen as the onboarding screen does. */
    private LoginActivity launch() {
        // Each launch builds a new caller and a new login screen; anything stored by earlier
        // launches in the same test is still there.
        Activity onboarding = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(onboarding);
        Intent intent = shadowOf(onboarding).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Taps "Sign in with Google", fills the account chooser and hands its answer back. */
    private void signInWithGoogle(LoginActivity login, String email, String name, boolean choose) {
        login.findViewById(R.id.button_login).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The button must start the chooser for a result with request code 9001.
        assertEquals(9001, request.requestCode);
        SignInHubActivity chooser = Robolectric.buildActivity(SignInHubActivity.class, request.intent).setup().get();
        // With choose true, the chooser is filled in and submitted; with false it is backed out
        // of, which cancels it.
        if (choose) {
            chooser.emailInput.setText(email);
            chooser.nameInput.setText(name);
            chooser.signInButton.performClick();
        } else {
            chooser.onBackPressed();
        }
        // Hands the chooser's result code and intent back to the login screen as its activity
        // result, then idles so the screen's callbacks run.
        shadowOf(login).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void googleSignInMakesTheUserOfTheScreenAndKeepsIt() {
        LoginActivity login = launch();

        signInWithGoogle(login, "mary@example.ie", "Mary Murphy", true);

        assertEquals("mary@example.ie", login.user.email);
        assertEquals("Mary Murphy", login.user.name);
        assertTrue(AppServices.isSignedIn(login));
        // the next screen loads the same user from the saved copy
        assertEquals(login.user.id, launch().user.id);
    }

    @Test
    public void aWeekLaterTheUserIsRestoredFromTheGoogleAccount() {
        LoginActivity login = launch();
        signInWithGoogle(login, "mary@example.ie", "Mary Murphy", true);
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24 * 60 * 60 * 1000L;
        // the saved copy is 8 days old, the last restore 2 days
        AppServices.saveLong(login, "iSNMSdzuSvucfCcJ", System.currentTimeMillis() - 8 * day);
        AppServices.saveLong(login, "GsopvKaOIJFRctZU", System.currentTimeMillis() - 2 * day);

        // Even with both stored times backdated, the new screen must come up with the same user id
        // and email.
        LoginActivity next = launch();

        assertEquals(login.user.id, next.user.id);
        assertEquals("mary@example.ie", next.user.email);
    }

    @Test
    public void aCancelledSignInShowsTheErrorAndNobodyIsSignedIn() {
        LoginActivity login = launch();

        signInWithGoogle(login, null, null, false);

        // Cancelling must leave the screen with no user and the app signed out.
        assertNull(login.user);
        assertTrue(!AppServices.isSignedIn(login));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(login.getString(R.string.error_occurred), text(dialog, androidx.appcompat.R.id.alertTitle));
        // The message begins with the status code that the cancelled chooser returned.
        assertTrue(text(dialog, android.R.id.message).startsWith("12501"));
    }

    @Test
    public void theEmailButtonSwapsToTheEmailLogin() {
        LoginActivity login = launch();

        login.loginBinding.buttonLoginEmail.performClick();

        // Swapping means starting the email login screen and finishing this one.
        assertEquals(LoginEmailActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}

/*
 * Robolectric tests cover the email login screen, reached the way users reach it: onboarding
 * starts the login screen, and that screen's email button starts this one. The reset helper types
 * an email, opens the forgot-password dialog, checks that the email was carried into the dialog's
 * field, and presses its positive button. The tests check that a valid email leads to the
 * verification screen with that email in its instructions. They also check that an empty or
 * malformed email raises an invalid-email alert without starting anything, and that the
 * verification screen opened without an email shows an error toast and finishes.
 */
package com.velrobex.yunocalendar.revamp.ui.loginemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginEmailActivityTest {

    /** Onboarding opens the login screen, whose email button swaps it for this one. */
    private LoginEmailActivity launch() {
        // Each launch builds new onboarding and login activities, then takes the intent the email
        // button started.
        Activity onboarding = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(onboarding);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(onboarding).getNextStartedActivity()).setup().get();
        login.loginBinding.buttonLoginEmail.performClick();
        return Robolectric.buildActivity(LoginEmailActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Types the email, taps "Forgot password?" and sends the reset dialog as it stands. */
    private static AlertDialog sendResetDialog(LoginEmailActivity screen, String typedEmail) {
        screen.loginEmailBinding.editTextEmail.setText(typedEmail);
        screen.loginEmailBinding.textForgotPassword.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reset dialog's field must be prefilled from the screen's email field.
        assertEquals(typedEmail, ((EditText) dialog.findViewById(R.id.edit_text)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's handling, so that a following alert or screen start
        // can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void resettingThePasswordOpensTheVerificationForTheEmail() {
        LoginEmailActivity screen = launch();

        sendResetDialog(screen, "mary@example.ie");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerifyAccountActivity.class.getName(), next.getComponent().getClassName());
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class, next).setup().get();
        // The instructions name the email that travelled in the intent from the reset step.
        assertEquals("Enter the code we sent to mary@example.ie.", verify.binding.textInstructions.getText().toString());
        assertEquals(verify.getString(R.string.verify_account_screen_title), verify.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void anEmptyOrInvalidEmailIsRefusedWithTheInvalidEmailMessage() {
        LoginEmailActivity screen = launch();

        // The same screen is reused for an empty string and for an address without an '@'.
        for (String email : new String[] {"", "mary.example.ie"}) {
            AlertDialog reset = sendResetDialog(screen, email);

            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            // The latest dialog must be a new alert, not the reset dialog itself.
            assertTrue(alert != reset);
            assertEquals(screen.getString(R.string.login_email_reset_password_invalid_email_title), text(alert, androidx.appcompat.R.id.alertTitle));
            assertEquals(screen.getString(R.string.login_email_reset_password_invalid_email_description), text(alert, android.R.id.message));
            // Each call takes the next started intent, so null shows that this input started
            // nothing.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void theVerificationWithoutAnEmailShowsAnErrorAndCloses() {
        // Built with no intent, so the screen receives no email.
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class).setup().get();
        // Idling runs the posted toast and the finish.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(verify.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());
    }
}

/*
 * Email sign-in screen that binds its layout, sets itself as the view of the injected
 * EmailSignInViewModel, and turns the view callbacks into navigation. Back and hideProgress both
 * return to LoginActivity and close this screen, showProgress2 opens RegistrationActivity, and
 * showPasswordError opens VerifyAccountActivity for a given email. showEmailError asks for an
 * address in a dialog, checks it, and then either reports it as invalid through a confirm dialog
 * or passes it on to showPasswordError. A successful result for request code 5570 closes the
 * screen.
 */
package com.velrobex.yunocalendar.revamp.ui.loginemail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import b.l.b.b.f.k.o_2;
import app.databinding.info.ActivityLoginEmailBinding;
import app.ui.base.BaseActivity;
import app.ui.emailsignin.EmailSignInView;
import app.ui.emailsignin.EmailSignInViewModel;
import app.ui.base.BaseViewModel;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity;

import javax.inject.Inject;

public class LoginEmailActivity extends BaseActivity implements EmailSignInView {

    /*
      Presenter
     */
    @Inject
    public EmailSignInViewModel presenter;

    public ActivityLoginEmailBinding loginEmailBinding;

    /*
      Method
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_email;
    }

    public int getToolbarMode() {
        return 1;
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    /**
     * super.onBackPressed is not called. The login screen is started first and this one is
     * finished afterwards, so back always lands on a fresh login screen.
     */
    @Override
    public void onBackPressed() {
        /**
         * Back to login screen
         */
        LoginActivity.start(this);
        finishScreen();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5570 is consumed here: OK closes the screen, and any other result leaves it
        // open. All other codes go to BaseActivity.
        if (requestCode == 5570) {
            if (resultCode == RESULT_OK) {
                finishScreen();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUserChanged(YunoUser currentUser) {

    }

    @Override
    public void showPasswordError(String email) {
        // Only navigation: the email goes to VerifyAccountActivity exactly as given, with no check
        // at this point.
        VerifyAccountActivity.startWithEmail(this, email);

    }

    @Override
    public void showEmailError(String email) {
        /**
         * Show dialog to reset email password
         */
        final View dialogLayout = View.inflate(this, R.layout.dialog_input, null);
        // The input is typed as an email address and prefilled with the address passed in. After
        // show, the cursor is moved to the end of that text so it can be edited at once.
        EditText editTextEmail = dialogLayout.findViewById(R.id.edit_text);
        editTextEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editTextEmail.setHint(R.string.login_email_reset_password_email_alert_dialog_hint);
        editTextEmail.setText(email);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.login_email_reset_password_email_alert_dialog_title)
                .setMessage(R.string.login_email_reset_password_email_alert_dialog_description)
                .setView(dialogLayout)
                .setCancelable(true)
                .setPositiveButton(R.string.login_email_reset_password_email_alert_dialog_button_text, (dialog, which) -> {
                    String emailAddress = editTextEmail.getText().toString();
                    // An address counts as valid only if it is non-empty and matches
                    // Patterns.EMAIL_ADDRESS, so an empty field or text with no domain after the @
                    // fails.
                    boolean isValidEmail = !TextUtils.isEmpty(emailAddress)
                            && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
                    if (!isValidEmail) {
                        ((EmailSignInView) presenter.view).showConfirmDialog(
                                presenter.getString(R.string.login_email_reset_password_invalid_email_title),
                                presenter.getString(R.string.login_email_reset_password_invalid_email_description),
                                null);
                    } else {
                        ((EmailSignInView) presenter.view).showPasswordError(emailAddress);
                    }
                }).setNegativeButton(android.R.string.cancel, null);
        final Dialog dialog = builder.create();
        // The keyboard is requested as always visible before show, so the prefilled field can be
        // typed into immediately.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        editTextEmail.setSelection(editTextEmail.getText().length());

    }

    @Override
    public void hideProgress() {
        // Follows the same path as onBackPressed: it opens the login screen and closes this one.
        LoginActivity.start(this);
        finishScreen();
    }


    @Override
    public void showProgress2() {
        // finishScreen is not called, so this screen stays beneath the registration screen.
        RegistrationActivity.start(this);
    }

    /*
      Lifecycle call backs
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginEmailBinding = (ActivityLoginEmailBinding) viewDataBinding;
        // Linking the view after super.onCreate lets the presenter's calls, and the dialog's
        // presenter.view casts, reach this activity.
        presenter.view = this;

        setSupportActionBar(loginEmailBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getIntent().getExtras();
        getSupportActionBar().setTitle(R.string.login_email_screen_title);
        o_2.F(this, "Login Email Screen");


    }






}

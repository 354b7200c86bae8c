/*
 * Sign-in entry screen built on SignInActivity. It binds the login layout, sets itself as the view
 * of the injected LoginViewModel, and starts sign-in with a LoginActivityCallback when the login
 * button is tapped. When showLoginPrompt is called, the screen replaces itself with
 * LoginEmailActivity without animation. A successful result for request code 5570 closes it.
 */
package com.velrobex.yunocalendar.revamp.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b.l.b.b.f.k.o_2;
import app.databinding.info.ActivityLoginBinding;
import app.auth.signin.SignInActivity;
import app.ui.login.LoginActivityCallback;
import app.ui.login.LoginView;
import app.ui.login.LoginViewModel;
import app.ui.base.BaseViewModel;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailActivity;

import javax.inject.Inject;

public class LoginActivity extends SignInActivity implements LoginView {

    /*
      Presenter
     */
    @Inject
    public LoginViewModel presenter;

    public ActivityLoginBinding loginBinding;

    /**
     * Starts a plain intent with no extras and no flags, so the caller stays on the back stack.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, LoginActivity.class);
        activity.startActivity(starter);
    }

    /*
      Method
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    public int getToolbarMode() {
        return 1;
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    @Override
    public void showLoginPrompt() {
        // The zero transitions before finish and again before startActivity, together with the
        // NO_ANIMATION flag, suppress both the closing and the opening animation, so the swap to
        // the email screen looks instant.
        overridePendingTransition(0, 0);
        finish();
        Intent intent = new Intent(this, LoginEmailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onUserChanged(YunoUser currentUser) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5570 is consumed here and never passed to SignInActivity. A cancelled 5570
        // result leaves the screen open, and every other code goes to the superclass.
        if (requestCode == 5570) {
            if (resultCode == RESULT_OK) {
                finishScreen();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
      Lifecycle call backs
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = (ActivityLoginBinding) viewDataBinding;
        // Set right after super.onCreate, which supplies viewDataBinding, and before the click
        // listener exists, so the view model can reach this screen once sign-in starts.
        presenter.view = this;

        setSupportActionBar(loginBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getIntent().getExtras();
        getSupportActionBar().setTitle(R.string.login_screen_title);
        o_2.F(this, "Login Screen");
        findViewById(R.id.button_login).setOnClickListener(v -> signIn(new LoginActivityCallback(this)));


    }

    // --- start: the sign-in screen stands on the ad base (SignInActivity); it shows no banner
    @Override
    public boolean shouldShowAd() {
        return false;
    }
}

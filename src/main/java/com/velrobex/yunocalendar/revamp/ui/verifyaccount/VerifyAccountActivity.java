/*
 * Shows account verification instructions for the email passed by startWithEmail. onCreate
 * attaches this view to the injected presenter, sets up the toolbar and formats the instructions
 * text with the email. When no extras arrive it shows an error toast and closes. onStop ends any
 * pending verification subscription and clears the presenter's disposables before the base class
 * stops, so the presenter's work does not continue while the screen is hidden.
 */
package com.velrobex.yunocalendar.revamp.ui.verifyaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseViewModel;
import b.apps.base.ui.mvvm.VerifyAccountView;
import app.databinding.info.ActivityVerifyAccountBinding;
import app.ui.base.BaseActivity;
import b.apps.calendar.revamp.ui.verifyaccount.VerifyAccountPresenter;
import b.l.b.b.f.k.o_2;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VerifyAccountActivity extends BaseActivity implements VerifyAccountView {

    @Inject
    public VerifyAccountPresenter viewModel;
    public ActivityVerifyAccountBinding binding;

    /**
     * The "email" key must match the one onCreate reads.
     */
    public static void startWithEmail(Activity activity, String email) {
        Intent intent = new Intent(activity, VerifyAccountActivity.class);
        intent.putExtra("email", email);
        activity.startActivity(intent);
    }

    @Override
    public void onUserChanged(YunoUser YunoUser) {

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_verify_account;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityVerifyAccountBinding) viewDataBinding;
        // The view is attached before anything else here uses the presenter.
        viewModel.view = this;
        setToolbar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras without an "email" key give a null email, which is still passed to the
            // formatter.
            String email = extras.getString("email");
            viewModel.instructionsText.set(viewModel.getFormattedString(R.string.verify_account_instructions, email));
            getSupportActionBar().setTitle(R.string.verify_account_screen_title);
            o_2.F(this, "Verify Account Screen");
            ((ActivityVerifyAccountBinding) viewDataBinding).codeInput.setOnTextCompleteListener(new b.u.a.b_2.a() {});
        } else {
            // Without extras there is no email to show, so the screen reports an error and closes.
            showToastResId(R.string.error_occurred);
            closeScreen();
        }
    }

    @Override
    public void onStop() {
        VerifyAccountPresenter presenter = viewModel;
        Disposable disposable = presenter.verificationDisposable;
        // Disposal is skipped when no verification has started or it has already been disposed.
        if (disposable != null && !disposable.isDisposed()) {
            presenter.verificationDisposable.dispose();
        }
        // This clearing runs on every stop, before super.onStop.
        presenter.disposables.clear();
        super.onStop();
    }
}

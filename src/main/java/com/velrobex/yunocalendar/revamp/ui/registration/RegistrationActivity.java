/*
 * Registration screen that callers open for a result through start, which uses request code 5570.
 * onCreate links the injected presenter to this view and installs the bound toolbar with an up
 * arrow and a fixed title. The presenter is also the model returned by getViewModel.
 */
package com.velrobex.yunocalendar.revamp.ui.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.databinding.info.ActivityRegistrationBinding;
import app.ui.base.BaseView;
import app.ui.base.BaseViewModel;

import b.l.b.b.f.k.o_2;
import app.ui.base.BaseActivity;
import app.core.calendar.screens.ui.registration.RegistrationPresenter;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;

import javax.inject.Inject;

public class RegistrationActivity extends BaseActivity implements BaseView {

    public ActivityRegistrationBinding binding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegistrationActivity.class);
        // The result comes back to the caller's onActivityResult with request code 5570, which the
        // caller has to match.
        activity.startActivityForResult(intent, 5570);
    }

    @Inject
    public RegistrationPresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_registration;
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    public int getToolbarMode() {
        return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityRegistrationBinding) viewDataBinding;
        // The presenter gets this view right after super.onCreate, before the toolbar is set up.
        presenter.view = this;
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle args = getIntent().getExtras();
        getSupportActionBar().setTitle(R.string.registration_screen_title);

        o_2.F(this, "Registration Screen");
    }

    @Override
    public void onUserChanged(@Nullable YunoUser user) {

    }
}

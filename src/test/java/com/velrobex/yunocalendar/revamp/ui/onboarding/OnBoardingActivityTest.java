/*
 * Robolectric tests for the onboarding screen, opened as the splash screen opens it, with the
 * fields of a push message passed as intent extras. They check how the binding shows those fields
 * and where each button or tap leads. They also check how the view model sorts the install into
 * first, upgraded or existing from the installation record kept in preferences, so any record a
 * test needs is written before launch.
 */
package com.velrobex.yunocalendar.revamp.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.billing.purchase.CalendarHelper;
import app.databinding.info.ActivityOnBoardingBinding;

import com.velrobex.yunocalendar.activity.FullScreenImageActivity;
import com.velrobex.yunocalendar.model.InstallationRecord;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    /** Opened as the splash screen opens it, with a push message. */
    private OnBoardingActivity launch(String imageUrl) {
        // The image URL is the only extra that varies between tests; an empty one leaves the image
        // view hidden.
        Intent intent = new Intent(app, OnBoardingActivity.class)
                .putExtra("title", "Parade today").putExtra("body", "Starts at noon")
                .putExtra("imageUrl", imageUrl).putExtra("websiteUrl", "www.parade.example")
                .putExtra("isFromSplashScreen", true);
        return Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
    }

    @Test
    public void firstInstallShowsThePushMessageAndContinuesToMain() {
        // No installation record is saved here, so the install counts as a first install and the
        // first-install text is shown.
        OnBoardingActivity activity = launch("");
        ActivityOnBoardingBinding binding = (ActivityOnBoardingBinding) activity.viewDataBinding;
        assertEquals("Parade today", binding.textViewTitle.getText().toString());
        assertEquals("Starts at noon", binding.textViewBody.getText().toString());
        assertEquals(View.VISIBLE, binding.textViewWebsite.getVisibility());
        assertEquals(View.GONE, binding.imageView.getVisibility());
        assertEquals(View.VISIBLE, binding.textViewFirstInstall.getVisibility());
        // The screen clears the title extra from its own intent once it has shown the message.
        assertNull(activity.getIntent().getStringExtra("title"));

        binding.textViewWebsite.performClick();
        // A website given without a scheme is opened with http added in front.
        assertEquals("http://www.parade.example", shadowOf(activity).getNextStartedActivity().getDataString());
        binding.buttonLogin.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        binding.buttonContinue.performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromSplashScreen", false));
        // Main is started with exactly these two flags and the splash marker passed on, and
        // onboarding finishes itself.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordOfAnOlderBuildIsAnUpgradeAndGetsTheDeviceId() {
        // A record saved with a null first field and version 300 is read as an upgrade; the screen
        // then writes the id into it and keeps the version number.
        calendar.util.AppUtils.putString(app, "InstallationRecordData", new InstallationRecord(null, 1L, 300, true).toJson());
        OnBoardingActivity activity = launch("https://img.example/parade.png");
        assertTrue(activity.viewModel.upgradedInstall.get());
        assertFalse(activity.viewModel.existingInstall.get() || activity.viewModel.firstInstall.get());
        // The id written into the record must equal what b.s.d.h.a.a returns for the same context.
        assertEquals(b.s.d.h.a.a(app), CalendarHelper.getInstallationRecord(app).getId());
        assertEquals(300, CalendarHelper.getInstallationRecord(app).getFirstVersionNumber());
        ((ActivityOnBoardingBinding) activity.viewDataBinding).imageView.performClick();
        // Tapping the image opens the full-screen viewer with the same image URL passed on.
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://img.example/parade.png", image.getStringExtra("imageUrl"));
    }

    @Test
    public void recordOfThisBuildIsAnExistingInstall() {
        // A record saved for the running build is read as an existing install, and its id is kept
        // unchanged.
        CalendarHelper.saveInstallationRecord(app, "device-1", true);
        OnBoardingActivity activity = launch("");
        assertTrue(activity.viewModel.existingInstall.get());
        assertEquals("device-1", CalendarHelper.getInstallationRecord(app).getId());
    }
}

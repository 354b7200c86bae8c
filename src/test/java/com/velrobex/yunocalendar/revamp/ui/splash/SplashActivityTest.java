/*
 * Robolectric tests for the splash screen, launched with the package's launcher intent carrying a
 * push message's title and body extras. One test pumps the main looper until the splash starts its
 * next screen. It checks that the extras reach onboarding and that the splash then finishes.
 * Another feeds sync errors to the view model by hand. The third posts terms answers on the
 * default EventBus and checks whether an installation record exists.
 */
package com.velrobex.yunocalendar.revamp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.billing.purchase.CalendarHelper;

import com.velrobex.yunocalendar.eventbus.TnCDialogEvent;
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    /** The launcher intent, as the system starts the app from a push message. */
    private ActivityController<SplashActivity> launch() {
        // getLaunchIntentForPackage resolves the app's launcher activity; the extras stand in for
        // those a push message adds.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("title", "Parade today").putExtra("body", "Starts at noon");
        return Robolectric.buildActivity(SplashActivity.class, intent);
    }

    @Test
    public void launchSyncHandsOverToOnboardingWithThePushMessage() {
        SplashActivity splash = launch().setup().get();
        // One ten-second deadline covers both waits in this test.
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        // Loops until a start is recorded or time runs out; on timeout next stays null and the
        // assertion below fails.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Parade today", next.getStringExtra("title"));
        assertEquals("Starts at noon", next.getStringExtra("body"));
        assertTrue(next.getBooleanExtra("isFromSplashScreen", false));
        // The sync answers on its io thread, which finishes the splash just after starting onboarding.
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
    }

    @Test
    public void thirdErrorClosesTheSplash() throws Exception {
        // The sync's answer waits on the main looper, which is not run here.
        SplashActivity splash = launch().create().start().get();
        // Errors go straight to the view model; the first two must leave the splash open.
        splash.viewModel.onSyncError(new RuntimeException("host down"));
        splash.viewModel.onSyncError(new RuntimeException("host down"));
        assertFalse(splash.isFinishing());
        splash.viewModel.onSyncError(new RuntimeException("host down"));
        // Only the third error finishes the screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlyAcceptedTermsSaveTheInstallationRecord() {
        // Only create and start run; the events below must be handled by the splash in that state.
        launch().create().start();
        EventBus.getDefault().post(new TnCDialogEvent(false));
        // A declined answer must leave no record behind.
        assertNull(CalendarHelper.getInstallationRecord(app));
        EventBus.getDefault().post(new TnCDialogEvent(true));
        // An accepted answer creates a record whose id must equal what the compared call returns
        // for the same context.
        assertEquals(b.s.d.h.a.a(app), CalendarHelper.getInstallationRecord(app).getId());
    }
}

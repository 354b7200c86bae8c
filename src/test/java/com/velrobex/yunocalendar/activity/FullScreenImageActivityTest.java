/*
 * Opens the full-screen image screen through its start helper and checks three actions: an
 * EventBus event scales the image down, the share button wraps a text intent in a chooser, and the
 * back button finishes the screen.
 */
package com.velrobex.yunocalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {

    @Test
    public void showsTheImageZoomsWhenLoadedSharesAndGoesBack() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenImageActivity.start(caller, "https://img.example/parade.png");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();

        EventBus.getDefault().post(new ShowZoomImageAnimation());
        // The scale is read straight after posting with no looper idling, so the 0.8 scale must
        // already be set when post returns.
        assertEquals(0.8f, activity.imageView.getScaleX(), 0.01f);

        activity.findViewById(R.id.button_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://calendar.example/app"));

        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests PromoAppActivity against a local PromoHostServer listening on the port from
 * R.string.more_apps_url. The list is fetched on its own thread and its result posted to the main
 * looper, so waitFor polls while idling the looper. The first test checks the shown names and
 * their order, logo loading, and that tapping a row starts a view intent for the store page. The
 * second starts no server and expects an error toast and a finishing activity.
 */
package com.velrobex.promoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velrobex.irelandcalendar.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import promohost.PromoHostServer;

@RunWith(RobolectricTestRunner.class)
public class PromoAppActivityTest {

    /**
     * Null in tests that start no server; stopHost stops it only when it was started.
     */
    private PromoHostServer host;

    @After
    public void stopHost() {
        if (host != null) host.stop();
    }

    /** Starts the screen as Settings' MoreAppsClickListener does, with an intent naming the class. */
    private Activity openMoreApps() {
        Context context = ApplicationProvider.getApplicationContext();
        return Robolectric.buildActivity(PromoAppActivity.class, new Intent(context, PromoAppActivity.class)).setup().get();
    }

    /** The list is fetched on a thread of its own; its result is posted to the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 tries 25 ms apart, about five seconds, before the final assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listFromHostIsShownAndTapOpensStorePage() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Takes the port from the same URL the activity fetches, so the server listens where the
        // request goes.
        int port = Uri.parse(context.getString(R.string.more_apps_url)).getPort();
        host = PromoHostServer.start(port, PromoHostServer.DEFAULT_DATA);

        Activity activity = openMoreApps();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its rows; before
        // layout getChildCount returns 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_name)).getText().toString());
        }
        assertEquals(List.of("Tide Times", "Moon Phases", "Daily Notes"), names);
        ImageView logo = list.getChildAt(0).findViewById(R.id.image_view_logo);
        // Logos load separately from the list, so the test waits again for the first row's
        // drawable.
        waitFor(() -> logo.getDrawable() != null);

        list.getChildAt(1).findViewById(R.id.relative_layout_promp_app).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The second row's tap opens the store page whose id query parameter names that app's
        // package.
        assertEquals("com.example.promo.moonphases", store.getData().getQueryParameter("id"));
    }

    @Test
    public void hostDownShowsErrorToastAndCloses() throws Exception {
        Activity activity = openMoreApps();
        // With no server running, the fetch fails, the activity finishes and shows the
        // error_occurred toast.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
    }
}

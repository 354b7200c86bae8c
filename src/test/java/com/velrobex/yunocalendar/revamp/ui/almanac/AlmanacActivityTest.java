/*
 * Launches the almanac screen through its launch helper with a day key and reads its text views:
 * the lunar date, the year, month and day pillars, and the zodiac animal. A key not in yyyyMMdd
 * form makes the screen finish and show the generic error toast.
 */
package com.velrobex.yunocalendar.revamp.ui.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.velrobex.irelandcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlmanacActivityTest {

    /** Opens the almanac as a day's details do, with the day as yyyyMMdd. */
    private static AlmanacActivity launch(String dateKey) {
        Activity dialogHost = Robolectric.buildActivity(Activity.class).setup().get();
        AlmanacActivity.launch(dialogHost, dateKey);
        return Robolectric.buildActivity(AlmanacActivity.class, shadowOf(dialogHost).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDaysLunarDateAndPillars() {
        // The Chinese new year of 2026.
        AlmanacActivity activity = launch("20260217");
        assertEquals("Lunar date: year 2026, month 1, day 1", text(activity, R.id.text_view_lunar_date));
        assertEquals("Year: 丙午 Bing Wu", text(activity, R.id.text_view_year_pillar));
        assertEquals("Month: 庚寅 Geng Yin", text(activity, R.id.text_view_month_pillar));
        assertEquals("Day: 壬戌 Ren Xu", text(activity, R.id.text_view_day_pillar));
        assertEquals("Zodiac: Horse", text(activity, R.id.text_view_zodiac));

        // A second, distant day guards against a day pillar or animal that is only right near the
        // first date.
        AlmanacActivity millennium = launch("20000101");
        assertEquals("Day: 戊午 Wu Wu", text(millennium, R.id.text_view_day_pillar));
        assertEquals("Zodiac: Rabbit", text(millennium, R.id.text_view_zodiac));
    }

    @Test
    public void anUnreadableDayClosesTheScreen() {
        // The dashes keep this key from reading as yyyyMMdd.
        AlmanacActivity activity = launch("2026-02-17");
        assertTrue(activity.isFinishing());
        // The toast is compared with the app's own error string, so the check holds for any
        // translation of it.
        assertEquals(activity.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks that the year gallery opens on the current year's tab and that its page shows the month
 * tiles. It also checks that tapping March starts InteractiveScreensActivity at that tile, with
 * the items passed in the intent. waitFor drives the main looper while the adapters fill from
 * loads that finish later.
 */
package app.calendar.mainscreen.yeargallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.calendar.mainscreen.yearactions.YearActionsFragment;

import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class YearGalleryFragmentTest {

    /**
     * Up to 250 rounds, each advancing looper time by 50 ms and sleeping 20 ms of real time, so
     * about 5 s of real sleep at most. It then asserts the condition, so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void yearTabsShowTheMonthTilesAndATileOpensTheInteractiveCalendarThere() {
        // the year folders the launch sync lays out (their files come from the bundled data)
        for (int yy = 24; yy <= 28; yy++) {
            // Only the folders are made; no files are put into them.
            new File(ApplicationProvider.getApplicationContext().getFilesDir(), "calendar_data/" + yy).mkdirs();
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        YearGalleryFragment gallery = new YearGalleryFragment();
        // commitNow attaches the fragment synchronously, so its binding exists before the looper
        // is idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        int year = Calendar.getInstance().get(Calendar.YEAR);
        int current = gallery.binding.viewPager.getCurrentItem();
        // The selected tab's label is the current year from the device clock.
        assertEquals(String.valueOf(year), gallery.binding.tabLayout.getTabAt(current).getText().toString());
        // fragments is read straight from the YearPagerAdapter to reach the page behind the
        // selected tab.
        YearActionsFragment page = (YearActionsFragment) ((app.calendar.mainscreen.gallery.YearPagerAdapter) gallery.binding.viewPager.getAdapter()).fragments.get(current);
        RecyclerView grid = page.binding.recyclerView;
        // Waits for at least twelve items and some laid-out rows.
        waitFor(() -> page.adapter.items.size() >= 12 && grid.getChildCount() > 0);

        // March is counted back from the end. With exactly 12 items it is position 2, and any
        // items before the months leave it ten before the end.
        int march = page.adapter.items.size() - 10;
        grid.scrollToPosition(march);
        // Scrolling only asks for a layout, so the test waits for the holder before the click.
        waitFor(() -> grid.findViewHolderForAdapterPosition(march) != null);
        grid.findViewHolderForAdapterPosition(march).itemView.performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(InteractiveScreensActivity.class.getName(), intent.getComponent().getClassName());
        // EXTRA_POSITION carries the tapped adapter position, and itemsOf reads the item list back
        // from the intent. That item has month 2, which is March in java.util.Calendar numbering.
        assertEquals(march, intent.getIntExtra(InteractiveScreensActivity.EXTRA_POSITION, -1));
        assertEquals(2, InteractiveScreensActivity.itemsOf(intent).get(march).getMonth());
    }
}

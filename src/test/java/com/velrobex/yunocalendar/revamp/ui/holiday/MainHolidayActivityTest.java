/*
 * Opens the holiday screen after making the year folders it reads, waits for the current page's
 * list to fill, then checks the year tabs, the rows with their countdown and region text, the tap
 * and long-press actions, the month filter and native ads. The helpers reach into the pager's
 * fragments and the list adapter to find a row by title, scroll it into view and wait for its
 * details. The ad state and reminder dialog are static and are reset after each test.
 */
package com.velrobex.yunocalendar.revamp.ui.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.ads.AdConfig;
import app.billing.purchase.CalendarHelper;
import app.calendar.holiday.list.adapter.NativeAdHolidayListAdapter;
import app.databinding.info.HolidayItemBinding;
import app.holiday.list.HolidayFragment;

import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.yunocalendar.model.GalleryItem;
import com.velrobex.yunocalendar.revamp.ui.main.MainActivityTest;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainHolidayActivityTest {

    @After
    public void adsOff() {
        CalendarHelper.reminderDialog = null;
        AdConfig.state = AdConfig.AdState.DUNNO;
    }

    /**
     * Tries up to 250 times, each advancing the main looper by 50 ms and sleeping 20 ms, so about
     * 12.5 s of looper time and at least 5 s of real time; it then fails the test if the condition
     * still does not hold.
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

    /**
     * Opens the screen the way MainActivity.openHolidays does, after the launch sync has laid out
     * the year folders (their files come from the bundled data), and waits for the year's list.
     */
    static MainHolidayActivity open() {
        // Makes the two-digit year folders 24 to 28, so this year's folder exists only while the
        // clock is in that range.
        for (int yy = 24; yy <= 28; yy++) {
            new File(ApplicationProvider.getApplicationContext().getFilesDir(), "calendar_data/" + yy).mkdirs();
        }
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        main.startActivity(new Intent(main, MainHolidayActivity.class));
        Intent intent = shadowOf(main).getNextStartedActivity();
        MainHolidayActivity activity = Robolectric.buildActivity(MainHolidayActivity.class, intent).setup().get();
        // The list fills asynchronously; waiting until the current page has days lets the tests
        // read rows at once.
        waitFor(() -> !page(activity).holidayAdapter.days.isEmpty());
        return activity;
    }

    static HolidayFragment page(MainHolidayActivity activity) {
        return (HolidayFragment) activity.pagerAdapter.fragments.get(activity.binding.viewPager.getCurrentItem());
    }

    static int positionOf(NativeAdHolidayListAdapter adapter, String title) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Null items are skipped; those positions hold ad cards, as the ad test shows at index
            // days.size().
            FestDay day = adapter.getItem(i);
            if (day != null && day.getFestLabels().get(0).getTitle().equals(title)) {
                return i;
            }
        }
        // Throws instead of returning -1, so a holiday that is not listed names itself in the
        // failure.
        throw new AssertionError(title + " is not listed");
    }

    /** Scrolls the row into view and returns its binding once its region details have loaded. */
    static HolidayItemBinding row(MainHolidayActivity activity, String title) {
        RecyclerView list = page(activity).binding.recyclerView;
        int position = positionOf(page(activity).holidayAdapter, title);
        // A row far down has no view holder until it is scrolled to and laid out, and
        // findViewHolderForAdapterPosition returns null until then; the wait covers both.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && ((HolidayItemBinding) androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView))
                .textViewDetails.getVisibility() == View.VISIBLE);
        return androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void yearTabsOpenAtThisYearWithItsHolidaysCountdownsAndRegions() {
        MainHolidayActivity activity = open();
        int year = Calendar.getInstance().get(Calendar.YEAR);

        assertEquals(activity.years.size(), activity.binding.tabLayout.getTabCount());
        assertEquals(String.valueOf(year), activity.binding.tabLayout.getTabAt(activity.binding.viewPager.getCurrentItem()).getText().toString());
        assertEquals(year, page(activity).year);

        HolidayItemBinding patrick = row(activity, "St Patrick's Day");
        assertEquals("National holiday", patrick.textViewDetails.getText().toString());
        // The countdown is a day count with "to go" or "ago", or a word for the nearest three
        // days, so the pattern holds on any run date.
        assertTrue(patrick.textViewCountdown.getText().toString().matches("\\d+ days (to go|ago)|Today|Tomorrow|Yesterday"));
        HolidayItemBinding twelfth = row(activity, "Battle of the Boyne (Orangemen's Day)");
        assertEquals("Regions: Northern Ireland", twelfth.textViewDetails.getText().toString());
        HolidayItemBinding valentine = row(activity, "Valentine's Day");
        assertEquals("Not a public holiday", valentine.textViewDetails.getText().toString());
    }

    @Test
    public void aTapAddsTheHolidayToTheCalendarAndALongPressShowsItsPicture() {
        MainHolidayActivity activity = open();

        row(activity, "St Patrick's Day").cardViewHoliday.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("St Patrick's Day", insert.getStringExtra(CalendarContract.Events.TITLE));

        row(activity, "St Patrick's Day").cardViewHoliday.performLongClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewPagerActivity.class.getName(), photo.getComponent().getClassName());
        // The long press passes the picture list serialised as a string extra; its first item's
        // text is the holiday title.
        assertEquals("St Patrick's Day", GalleryItem.deserialiseList(photo.getStringExtra("galleryItems")).get(0).getDisplayText());
    }

    @Test
    public void theMonthFilterListsOnlyThatMonth() {
        MainHolidayActivity activity = open();
        HolidayFragment page = page(activity);

        page.binding.monthSpinner.setSelection(12);
        // allMatch is also true for an empty list, so the size check that follows makes sure
        // December days are really listed.
        waitFor(() -> page.holidayAdapter.days.stream().allMatch(day -> day.getMonth() == 12));
        assertTrue(page.holidayAdapter.days.size() >= 2);
    }

    @Test
    public void whenTheAdsFailToLoadTheFilteredMonthIsStillShown() {
        MainHolidayActivity activity = open();
        HolidayFragment page = page(activity);
        // Ads are turned on and the listener's loadAds always throws, so the next ad request
        // fails.
        AdConfig.state = AdConfig.AdState.YES;
        page.holidayAdapter.nativeAdListener = new NativeAdHolidayListAdapter.NativeAdListener() {
            @Override
            public java.util.ArrayList loadAds(int count) throws Exception {
                throw new Exception("no ads");
            }

            @Override
            public void onAdsLoaded(java.util.ArrayList ads) {
            }
        };

        page.holidayAdapter.replaceItems(page.holidayAdapter.days.stream().filter(day -> day.getMonth() == 12).collect(java.util.stream.Collectors.toList()));
        RecyclerView list = page.binding.recyclerView;
        // Waits until the first row shows the first item's title, so the filtered list is rendered
        // even though the ads failed.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && page.holidayAdapter.getItem(0).getFestLabels().get(0).getTitle().equals(
                ((HolidayItemBinding) androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView)).textViewTitle.getText().toString()));
    }

    /**
     * Once the main screen has found the account unpaid, the ads are on: the first list asks the ad
     * cache, which starts loading; the next year's list gets ads.
     */
    @Test
    public void nativeAdCardsJoinTheListOfAnUnpaidAccount() {
        MainActivityTest.backOnTheMainScreen();
        MainHolidayActivity activity = open();
        // Moves one tab back; that page's list is built after the first list started the ad cache
        // loading, so it receives ads.
        activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.getCurrentItem() - 1);
        NativeAdHolidayListAdapter adapter = page(activity).holidayAdapter;

        waitFor(() -> adapter.nativeAds != null && !adapter.nativeAds.isEmpty());
        // The ads add one card, so the item count is the days plus one.
        assertEquals(adapter.days.size() + 1, adapter.getItemCount());
        assertNotNull(adapter.getItem(0));
        // The card sits at index days.size(), after every holiday, where getItem returns null;
        // index 0 is still a holiday.
        assertEquals(null, adapter.getItem(adapter.days.size()));
    }
}

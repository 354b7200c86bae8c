/*
 * Robolectric tests drive the interactive-screens activity the way other screens launch it: a
 * plain host activity calls a static starter, and the test builds the activity from the intent
 * that host started. Helpers open that activity and flush the main looper, poll for content that
 * arrives asynchronously, find the long-weekend page among the fragments, and read the month
 * titles it listed. The tests cover the tab order (long weekends first, then twelve months),
 * switching zoom mode on and off, opening on a given month with that day's details dialog, and
 * tapping a day both before and after recreation. The last test checks the error shown when a year
 * has no long-weekend data.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import app.billing.purchase.CalendarHelper;
import app.calendar.celldetails.CalCellDetailsDialog;
import app.core.calendar.screens.ui.month.CalendarMonthFragment;
import app.ui.longweekend.LongWeekendFragment;
import app.ui.longweekend.view.LongWeekendMonthView;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.MainScreenActionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class InteractiveScreensActivityTest {

    /**
     * Builds the activity from the intent the caller started last, so the caller must already have
     * called one of the static starters. Idling the main looper runs the work that setup posted
     * before the test reads any views.
     */
    private static InteractiveScreensActivity open(Activity caller) {
        InteractiveScreensActivity activity = Robolectric.buildActivity(InteractiveScreensActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void await(Supplier<Boolean> condition) {
        // Polls for up to 5 seconds and returns without failing if the condition never holds, so
        // callers check the condition themselves afterwards.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.get() && System.currentTimeMillis() < end) {
            // Idling between checks lets posted callbacks run, and the 20 ms sleep gives
            // background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the final poll let through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first LongWeekendFragment the fragment manager holds, or null if none has been
     * created.
     */
    private static LongWeekendFragment longWeekendPage(InteractiveScreensActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LongWeekendFragment) {
                return (LongWeekendFragment) fragment;
            }
        }
        return null;
    }

    private static List<String> months(LongWeekendFragment page) {
        List<String> titles = new ArrayList<>();
        // Each child is cast to LongWeekendMonthView, so the layout must hold only such views; the
        // titles come back in layout order.
        for (int i = 0; i < page.monthsLayout.getChildCount(); i++) {
            titles.add(((LongWeekendMonthView) page.monthsLayout.getChildAt(i)).month.getMonthTitle());
        }
        return titles;
    }

    @Test
    public void theHomeTabsLongWeekendItemOpensTheYearsLongWeekends() {
        Context context = ApplicationProvider.getApplicationContext();
        // The test depends on these items being the long-weekend item followed by the twelve
        // months, which makes 13 tabs in all.
        ArrayList<MainScreenActionItem> items = CalendarHelper.getMainScreenActionItems(context, 2026);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        InteractiveScreensActivity.startWithActions(home, items, 2, true);
        InteractiveScreensActivity activity = open(home);

        assertEquals(13, activity.binding.tabLayout.getTabCount());
        assertEquals("Long weekends", activity.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("January", activity.binding.tabLayout.getTabAt(1).getText().toString());
        LongWeekendFragment page = longWeekendPage(activity);
        assertNotNull(page);
        // The months list is built asynchronously, so the test waits for the first child before
        // reading the titles.
        await(() -> page.monthsLayout.getChildCount() > 0);
        // Only six of the twelve months appear, each one a 2026 month that the page's data gives a
        // long weekend.
        assertEquals(Arrays.asList("January", "April", "May", "August", "October", "December"), months(page));
        // The zoom setup runs 200 ms after the list is built; the page stays, its content in the zoom layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the zoom setup, the content layout is the zoom layout's first child, all six
        // months are still in it, its width matches, and the real zoom starts at 1.
        assertEquals(true, page.zoomInitialized);
        assertEquals(page.binding.layoutContent, page.zoomLayout.getChildAt(0));
        assertEquals(6, page.monthsLayout.getChildCount());
        assertEquals(page.binding.layoutContent.getWidth(), page.zoomLayout.getWidth());
        assertEquals(1f, page.zoomLayout.getEngine().getRealZoom(), 0f);
        // The zoom item switches to the zoomable picture of the content, and back.
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.action_zoom));
        // Idling 600 ms lets the delayed switch to the photo view run before its visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(android.view.View.VISIBLE, page.photoView.getVisibility());
        assertEquals(true, activity.zoomMode);
        // The second selection hides the photo view at once, with no idling needed.
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.action_zoom));
        assertEquals(android.view.View.GONE, page.photoView.getVisibility());
        // The long-weekend page can be zoomed, so the screen offers its zoom item.
        assertEquals(true, activity.menu.findItem(R.id.action_zoom).isVisible());
    }

    @Test
    public void todayOpensTheYearAtItsMonth() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // May is checked below as month 5, so months here count from 1.
        InteractiveScreensActivity.launch(main, 2026, 5, 4, false);
        InteractiveScreensActivity activity = open(main);
        assertEquals("2026", activity.getSupportActionBar().getTitle());
        // The long weekends come first, then January to December.
        assertEquals("May", activity.binding.tabLayout.getTabAt(activity.binding.viewPager.getCurrentItem()).getText().toString());
        // Asks the pager's adapter for the page at the current index and casts it to the month
        // fragment.
        CalendarMonthFragment may = (CalendarMonthFragment) ((InteractiveScreensActivity.PagesAdapter) activity.binding.viewPager.getAdapter())
                .instantiateItem(activity.binding.viewPager, activity.binding.viewPager.getCurrentItem());
        assertEquals(2026, may.year);
        assertEquals(5, may.month);
        // The day's details open over it.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("CalCellDetailsDFrgmt") != null);
        CalCellDetailsDialog details = (CalCellDetailsDialog) activity.getSupportFragmentManager().findFragmentByTag("CalCellDetailsDFrgmt");
        assertNotNull(details);
        assertEquals(5, activity.presenter.selectedMonth);
    }

    @Test
    public void aYearActionTileOpensItsMonthAndATapOnADayItsDetails() {
        Context context = ApplicationProvider.getApplicationContext();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The tiles: the long weekends, then January to December; February is at 2.
        InteractiveScreensActivity.start(main, CalendarHelper.getMainScreenActionItems(context, 2026), 2, false);
        InteractiveScreensActivity activity = open(main);
        CalendarMonthFragment february = (CalendarMonthFragment) ((InteractiveScreensActivity.PagesAdapter) activity.binding.viewPager.getAdapter())
                .instantiateItem(activity.binding.viewPager, 2);
        assertEquals(2, february.month);
        tapFebruary17(february);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CalCellDetailsDFrgmt"));
        assertEquals(2, activity.presenter.selectedMonth);
    }

    @Test
    public void afterTheScreenIsRecreatedATapOnADayStillOpensItsDetails() {
        Context context = ApplicationProvider.getApplicationContext();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        InteractiveScreensActivity.start(main, CalendarHelper.getMainScreenActionItems(context, 2026), 2, false);
        // A controller is kept here instead of using open, so that the activity can be recreated.
        ActivityController<InteractiveScreensActivity> controller = Robolectric.buildActivity(InteractiveScreensActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation rebuilds the activity from its saved state. February is therefore looked up
        // among the fragments the manager restored, not through the adapter.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        InteractiveScreensActivity activity = controller.get();
        CalendarMonthFragment february = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // If no restored fragment has month 2, february stays null and the tap helper fails on
            // it.
            if (fragment instanceof CalendarMonthFragment && ((CalendarMonthFragment) fragment).month == 2) {
                february = (CalendarMonthFragment) fragment;
            }
        }
        tapFebruary17(february);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CalCellDetailsDFrgmt"));
    }

    /** Waits for February's cells, then taps 17 February. */
    private static void tapFebruary17(CalendarMonthFragment february) {
        // The cells fill in asynchronously, so the test waits until the adapter has some.
        await(() -> !february.monthView.adapter.cells.isEmpty());
        int position = -1;
        for (int i = 0; i < february.monthView.adapter.cells.size(); i++) {
            com.velrobex.calendardatamodel.model.CalCell cell = february.monthView.adapter.cells.get(i);
            // Both the type check and the month check are needed, so that a day numbered 17 from a
            // neighbouring month shown in the grid is not picked.
            if (cell.getType() == com.velrobex.calendardatamodel.model.CalCell.VIEW_TYPE_DAY && cell.getMonth() == 2 && cell.getDay() == 17) {
                position = i;
            }
        }
        final int day17 = position;
        // The grid binds view holders only once it has laid out that position, so the test waits
        // for one.
        await(() -> february.monthView.grid.findViewHolderForAdapterPosition(day17) != null);
        february.monthView.grid.findViewHolderForAdapterPosition(day17).itemView.performClick();
        // Idling runs the click's posted work, such as adding the details dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aYearWithoutLongWeekendDataShowsAnError() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The list holds a single long-weekend item for 2031 and no month items.
        ArrayList<MainScreenActionItem> items = new ArrayList<>(Arrays.asList(new MainScreenActionItem(2, "Long weekends", 2031)));
        InteractiveScreensActivity.startWithActions(home, items, 2, true);
        InteractiveScreensActivity activity = open(home);
        LongWeekendFragment page = longWeekendPage(activity);
        // The missing data is reported through a toast, and the months layout stays empty.
        await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, page.monthsLayout.getChildCount());
    }
}

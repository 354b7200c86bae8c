/*
 * Robolectric tests for the image pager screen, started through its two static start helpers and
 * through a bare intent. launch lets a helper start from a plain host activity, takes the intent
 * the host would have started and builds the pager from it. It then idles the main looper so the
 * pages and the indicator are in place before any check runs.
 */
package com.velrobex.yunocalendar.revamp.ui.photoviewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.GalleryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewPagerActivityTest {

    /** Starts the viewer with the intent that startWithItems / startWithItem send from a screen. */
    static PhotoViewPagerActivity launch(java.util.function.Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PhotoViewPagerActivity activity = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
        // Idling lets posted layout and page work run, so the pager's child views exist when the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void swipesThroughTheFestivalImagesWithThePageIndicatorAndGoesBack() {
        PhotoViewPagerActivity activity = launch(host -> PhotoViewPagerActivity.startWithItems(host, Arrays.asList(
                new GalleryItem("St Patrick's Day", R.drawable.no_image),
                new GalleryItem("Easter Monday", R.drawable.no_image)), 1));

        assertEquals(2, activity.binding.viewPager.getAdapter().getCount());
        // The start index 1 given to startWithItems selects the second item, and the indicator
        // follows it.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.binding.pageIndicator.getVisibility());
        assertEquals(1, activity.binding.pageIndicator.getSelection());
        // Child index 1 holds the second page here, with its drawable already set.
        ImageView page = (ImageView) activity.binding.viewPager.getChildAt(1);
        assertNotNull(page.getDrawable());

        activity.binding.viewPager.setCurrentItem(0);
        // setCurrentItem goes through the page-change path, which updates selectedIndex and the
        // indicator together.
        assertEquals(0, activity.selectedIndex);
        assertEquals(0, activity.binding.pageIndicator.getSelection());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneImageShowsNoIndicatorAndNoItemsCloseTheScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        // Only the item count and the hidden indicator are checked, not whether this URL's image
        // loads.
        PhotoViewPagerActivity one = launch(host -> PhotoViewPagerActivity.startWithItem(host,
                new GalleryItem("Christmas Day", "http://127.0.0.1:1/none.png")));
        assertEquals(1, one.binding.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, one.binding.pageIndicator.getVisibility());

        // An intent with no items makes the screen finish during setup.
        PhotoViewPagerActivity none = Robolectric.buildActivity(PhotoViewPagerActivity.class,
                new Intent(app, PhotoViewPagerActivity.class)).setup().get();
        assertTrue(none.isFinishing());
    }
}

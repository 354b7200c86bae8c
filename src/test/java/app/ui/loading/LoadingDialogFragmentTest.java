/*
 * Robolectric tests of LoadingDialogFragment: the static show() adds it under the tag
 * "LoadingDialogFrgmt", and progress arrives as LoadingProgressBarEvent posts on the default
 * EventBus. The tests read the results back from the dialog's viewModel fields and its data
 * binding. The viewModel fields are asserted right after post(), so they are already set when
 * post() returns. Views and the fragment manager change only after the main looper is idled.
 */
package app.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.info.DialogFragmentLoadingBinding;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadingProgressBarEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogFragmentTest {

    /** Shows the dialog for a year (or one month of it) the way its show() does. */
    private LoadingDialogFragment show(AppCompatActivity host, int year, int month) {
        // Idling runs the work queued by show(), so the lookup by tag then finds the fragment.
        LoadingDialogFragment.show(0, host.getSupportFragmentManager(), year, month);
        shadowOf(Looper.getMainLooper()).idle();
        return (LoadingDialogFragment) host.getSupportFragmentManager().findFragmentByTag("LoadingDialogFrgmt");
    }

    private AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity so it is in place when setup() runs
        // onCreate.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void showsTheProgressOfItsYearAndClosesWhenTheLoadEnds() {
        AppCompatActivity host = host();
        // Month -1 shows the dialog for the whole year rather than one month.
        LoadingDialogFragment dialog = show(host, 2026, -1);
        assertTrue(dialog.getDialog().isShowing());

        // GregorianCalendar months count from 0, so (2026, 2, 5) is 5 March and the message reads
        // "05 Mar 2026"; the true flag keeps the bar visible.
        EventBus.getDefault().post(new LoadingProgressBarEvent(new GregorianCalendar(2026, 2, 5), 10, 365, true));
        assertEquals(10, dialog.viewModel.progress.get());
        assertEquals(365, dialog.viewModel.max.get());
        assertEquals("05 Mar 2026", dialog.viewModel.message.get());
        assertTrue(dialog.viewModel.progressVisible.get());
        // Only the viewModel holds the new values until the looper runs; the bound progress bar
        // and text view update after idling.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragmentLoadingBinding shown = (DialogFragmentLoadingBinding) dialog.binding;
        assertEquals(10, shown.progressBar.getProgress());
        assertEquals("05 Mar 2026", shown.textViewMessage.getText().toString());

        // Another year's progress is not this dialog's.
        EventBus.getDefault().post(new LoadingProgressBarEvent(new GregorianCalendar(2025, 2, 6), 30, 365, false));
        assertEquals(10, dialog.viewModel.progress.get());

        // A 2026 event with the flag off and progress at 365 of 365 removes the fragment, so the
        // tag lookup afterwards returns null.
        EventBus.getDefault().post(new LoadingProgressBarEvent(new GregorianCalendar(2026, 11, 31), 365, 365, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("LoadingDialogFrgmt"));
    }

    @Test
    public void aMonthDialogTakesOnlyItsMonthAndStaysWhileEarlyProgressEnds() {
        AppCompatActivity host = host();
        LoadingDialogFragment dialog = show(host, 2026, 3);
        // A second show() while one is there adds none.
        LoadingDialogFragment.show(0, host.getSupportFragmentManager(), 2026, 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The manager holds exactly one fragment after two show() calls for the same month.
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());

        // GregorianCalendar(2026, 3, 1) is 1 April, and the dialog shown with month 3 ignores it,
        // so progress stays 0. The March event below is taken, which shows that the dialog's month
        // argument counts from 1.
        EventBus.getDefault().post(new LoadingProgressBarEvent(new GregorianCalendar(2026, 3, 1), 5, 30, true));
        assertEquals(0, dialog.viewModel.progress.get());

        // Progress under 20 that turns the bar off only hides the bar.
        EventBus.getDefault().post(new LoadingProgressBarEvent(new GregorianCalendar(2026, 2, 9), 9, 31, false));
        shadowOf(Looper.getMainLooper()).idle();
        // Progress 9 is taken and the bar hides, yet the dialog keeps showing, unlike the closing
        // event in the year test.
        assertEquals(9, dialog.viewModel.progress.get());
        assertFalse(dialog.viewModel.progressVisible.get());
        assertTrue(dialog.getDialog().isShowing());
    }
}

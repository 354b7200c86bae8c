/*
 * A Robolectric test of FentaVelFragment: show() passes the year as the "year" argument and adds
 * the fragment to the activity's content view synchronously. The test then polls until the photo
 * view has a drawable, and checks that the prompt is hidden and the activity title has been set.
 */
package app.fentavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FentaVelFragmentTest {

    static FentaVelFragment show(int year) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FentaVelFragment fragment = new FentaVelFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow runs the fragment lifecycle, and the idle then runs the work it posted to the
        // main thread, before the fragment is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void showsTheSchoolTermsPictureOfItsYear() {
        FentaVelFragment terms = show(2018);
        assertEquals(View.GONE, terms.promptLayout.getVisibility());
        // At most 200 rounds; each advances the main looper's clock by 50 ms (10 seconds in all)
        // and sleeps 20 ms of real time, so image loading on other threads can finish and post its
        // result.
        for (int i = 0; i < 200 && terms.photoView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
        assertNotNull(terms.photoView.getDrawable());
        assertEquals("School terms", terms.requireActivity().getTitle().toString());
    }
}

package com.velrobex.irelandcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The start command (README): launches the manifest's launcher activity with the real Application
 * and walks on through the screens it leads to, printing the texts on each screen and writing
 * target/screenshots/<Activity>.png. Kept out of the normal
 * test run by surefire's excludes; run it with -Dtest=AppStart. The assets list as on a device
 * (DeviceAssetListing), and each screen is shown once its background loads have landed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DeviceAssetListing.class)
public class AppStart {

    /** The Rx tasks scheduled and not yet run: a screen's background loads (e.g. the home month grid). */
    private static final Set<Runnable> LOADING = ConcurrentHashMap.newKeySet();

    private static final class Load implements Runnable {
        private final Runnable task;

        Load(Runnable task) {
            this.task = task;
            LOADING.add(this);
        }

        @Override
        public void run() {
            try {
                task.run();
            } finally {
                LOADING.remove(this);
            }
        }
    }

    @Test
    public void start() throws Exception {
        RxJavaPlugins.setScheduleHandler(Load::new);
        Context context = ApplicationProvider.getApplicationContext();
        String name = System.getProperty("activity");
        Intent intent = name != null ? new Intent().setClassName(context, name)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Walks on as a user would: to the screen a screen starts by itself, else to the one its
        // "Continue" button starts; at most five screens.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Activity activity = show(context, intent);
            intent = nextScreen(activity);
            if (intent == null) {
                View button = find(activity.getWindow().getDecorView(), System.getProperty("click", "Continue"));
                if (button != null) {
                    System.out.println("Clicked " + System.getProperty("click", "Continue"));
                    button.performClick();
                    intent = nextScreen(activity);
                }
            }
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
    }

    /** Starts the screen, prints its texts and writes target/screenshots/<Activity>.png. */
    private static Activity show(Context context, Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's background loads land on the main thread; at most ten seconds.
        for (long end = System.currentTimeMillis() + 10000; !LOADING.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + type.getName() + " (" + context.getApplicationContext().getClass().getName() + ")");
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + type.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
        return activity;
    }

    /** The screen the activity starts within ten seconds (the splash's sync runs in the background). */
    private static Intent nextScreen(Activity activity) {
        long end = System.currentTimeMillis() + (activity.isFinishing() ? 0 : 10000);
        Intent next;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        } while (next == null && System.currentTimeMillis() < end && !activity.isFinishing() && waits(activity));
        return next;
    }

    /** Only a screen that finishes by itself (the splash) is waited for. */
    private static boolean waits(Activity activity) {
        return activity.getClass().getSimpleName().contains("Splash");
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}

package app.core.calendar.startup.tasks;

import android.content.Context;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

/**
 * Start tasks run from MyApplication.onCreate: brings up WorkManager (through App Startup), which
 * the reminder worker and the job manager schedule with.
 */
public final class StartupInitializer {

    private StartupInitializer() {
    }

    public static void init(Context context) {
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer.class);
    }
}

package b.g.a;

import androidx.work.Worker;

import dagger.android.AndroidInjector;

/**
 * An application that injects the app's workers (CheckReminderWorker casts the application
 * context to it before a run).
 */
public interface a {

    /** The injector of the workers. */
    AndroidInjector<Worker> a();
}

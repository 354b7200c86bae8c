package t.a.a;

import timber.log.Timber;

/**
 * Stand-in for the machine name of Timber's static logging front ({@link timber.log.Timber}):
 * a = Timber.d, b = Timber.e, c = Timber.e of a Throwable.
 */
public final class d {
    private d() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void c(Throwable throwable) {
        Timber.e(throwable);
    }
}

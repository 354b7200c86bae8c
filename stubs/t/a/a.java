package t.a;

import timber.log.Timber;

/**
 * Stand-in for the machine name of Timber's static logging front ({@link timber.log.Timber}):
 * the code calls it as t.a.a.d (d = the tree that logs to every planted tree), with
 * a = Timber.d, b = Timber.e, c = Timber.e of a Throwable.
 */
public final class a {
    public static final Forest d = new Forest();

    private a() {
    }

    public static final class Forest {
        private Forest() {
        }

        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public void b(String message, Object... args) {
            Timber.e(message, args);
        }

        public void c(Throwable throwable) {
            Timber.e(throwable);
        }
    }
}

package app.holiday.list;

import t.a.a;

/**
 * Stateless singleton that logs each received value; a non-Throwable fails the cast.
 */
public final class ErrorLogger implements l.d.w.c {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void b(final Object o) {
        a.d.c((Throwable) o);
    }

    private ErrorLogger() {}
}

package l.d.x.b;

/**
 * Stand-in for the machine name of RxJava 2's internal ObjectHelper: a = requireNonNull.
 */
public final class b_2 {
    private b_2() {
    }

    public static <T> T a(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }
}

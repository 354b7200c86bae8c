package l.d.x.b;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Stand-in for the machine name of RxJava 2's internal Functions: d = ON_ERROR_MISSING (the error
 * consumer of subscribe(onSuccess)).
 */
public final class a {
    public static final Consumer<Throwable> d = Functions.ON_ERROR_MISSING;

    private a() {
    }
}

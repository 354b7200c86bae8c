package l.d.z;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the machine name of RxJava 2's {@link Schedulers}: c = io().
 */
public final class a {
    public static final Scheduler c = Schedulers.io();

    private a() {
    }
}

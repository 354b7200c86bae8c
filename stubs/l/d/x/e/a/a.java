package l.d.x.e.a;

import io.reactivex.Completable;

import l.d.b_2;

/**
 * Stand-in for the machine name of RxJava 2's CompletableEmpty: field a = the Completable that
 * completes at once ({@link Completable#complete()}).
 */
public final class a {
    public static final b_2 a = b_2.of(Completable.complete());

    private a() {
    }
}

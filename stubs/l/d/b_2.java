/*
 * Wraps each Completable in b_2 so that the short-named operators can be chained.
 */
package l.d;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Stand-in for the machine name of RxJava 2's {@link io.reactivex.Completable}: b = fromAction,
 * h = subscribeOn, c = observeOn, f = subscribe(onComplete, onError); i = timer, e = subscribe(onComplete).
 */
public class b_2 extends Completable {
    private final CompletableSource source;

    protected b_2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    public static b_2 of(CompletableSource source) {
        return source instanceof b_2 ? (b_2) source : new b_2(source);
    }

    public static b_2 b(Action action) {
        return of(Completable.fromAction(action));
    }

    public b_2 h(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    public b_2 c(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    public Disposable f(Action onComplete, Consumer<? super Throwable> onError) {
        return subscribe(onComplete, onError);
    }

    public static b_2 i(long delay, java.util.concurrent.TimeUnit unit) {
        return of(Completable.timer(delay, unit));
    }

    public Disposable e(Action onComplete) {
        return subscribe(onComplete);
    }
}

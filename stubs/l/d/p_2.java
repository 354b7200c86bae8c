package l.d;

import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the machine name of RxJava 2's {@link io.reactivex.Single}: each member hands on to
 * the Single operator of the same job (g = just, b = defer, f = fromCallable, d = flatMap,
 * c = doOnSuccess, e = flatMapCompletable, l = subscribeOn, i = observeOn, j = subscribe(onSuccess,
 * onError)).
 */
public class p_2<T> extends Single<T> implements t_2<T> {
    private final SingleSource<T> source;

    protected p_2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    public static <T> p_2<T> of(SingleSource<? extends T> source) {
        return source instanceof p_2 ? (p_2<T>) source : new p_2<>((SingleSource<T>) source);
    }

    public static <T> p_2<T> g(T item) {
        return of(Single.just(item));
    }

    public static <T> p_2<T> b(Callable<? extends SingleSource<? extends T>> singleSupplier) {
        return of(Single.defer(singleSupplier));
    }

    public static <T> p_2<T> f(Callable<? extends T> callable) {
        return of(Single.fromCallable(callable));
    }

    // --- home: m = timer
    public static p_2<Long> m(long delay, java.util.concurrent.TimeUnit unit) {
        return of(Single.timer(delay, unit));
    }

    public <R> p_2<R> d(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    public p_2<T> c(Consumer<? super T> onSuccess) {
        return of(doOnSuccess(onSuccess));
    }

    public b_2 e(Function<? super T, ? extends CompletableSource> mapper) {
        return b_2.of(flatMapCompletable(mapper));
    }

    public p_2<T> l(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    // --- notes

    public p_2<T> i(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    public Disposable j(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    // --- holidays (h = map)

    public <R> p_2<R> h(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }
}

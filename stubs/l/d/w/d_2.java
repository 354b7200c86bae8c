package l.d.w;

/**
 * Stand-in for the machine name of RxJava 2's {@link io.reactivex.functions.Function}.
 */
public interface d_2<T, R> extends io.reactivex.functions.Function<T, R> {
}

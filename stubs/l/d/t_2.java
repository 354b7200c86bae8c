package l.d;

/**
 * Stand-in for the machine name of RxJava 2's {@link io.reactivex.SingleSource}.
 */
public interface t_2<T> extends io.reactivex.SingleSource<T> {
}

package l.d.w;

/**
 * Stand-in for the machine name of RxJava 2's {@link io.reactivex.functions.Consumer}: b = accept.
 */
public interface c<T> extends io.reactivex.functions.Consumer<T> {
    void b(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        b(t);
    }
}

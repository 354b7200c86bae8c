package l.d.w;

/**
 * Stand-in for the machine name of RxJava 2's {@link io.reactivex.functions.Action}.
 */
public interface a extends io.reactivex.functions.Action {
}

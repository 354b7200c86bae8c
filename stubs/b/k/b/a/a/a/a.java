package b.k.b.a.a.a;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import l.d.p_2;

/**
 * Stand-in for the machine name of ReactiveNetwork (rx2): a() = checkInternetConnectivity(), as the
 * RxJava Single stand-in the callers chain on.
 */
public final class a {
    private a() {
    }

    public static p_2<Boolean> a() {
        return p_2.of(ReactiveNetwork.checkInternetConnectivity());
    }
}

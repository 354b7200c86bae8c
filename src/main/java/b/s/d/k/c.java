package b.s.d.k;

/**
 * Told when an animation the app's helper ran on a view has ended.
 */
public interface c {

    void a();
}

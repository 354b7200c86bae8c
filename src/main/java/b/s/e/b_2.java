package b.s.e;

/**
 * The answer to a runtime-permission request: a() when it is granted, b() when it is refused.
 */
public interface b_2 {

    void a();

    void b();
}

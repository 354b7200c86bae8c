/*
 * An options subclass whose overrides call the superclass and cast the result back to
 * AppRequestOptions, so chained calls stay on this type. AppRequestManager.p uses a to copy
 * foreign options into a new instance of this class. j is the one override that skips the
 * superclass: it sets field t to true and returns this.
 */
package app.gen;

public final class AppRequestOptions extends t9.e_2 {
    @Override
    public final t9.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final t9.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
	public final Object clone() throws CloneNotSupportedException {
        // clone returns the result of c_5, so both routes produce the same copy.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public final t9.a_2 d(Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public final t9.a_2 e(d9.l_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public final t9.a_2 f(k9.i_2 transformation) {
        return (AppRequestOptions) super.f(transformation);
    }

    @Override
    public final t9.a_2 g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public final t9.a_2 j() {
        // Setting t directly means no superclass logic runs and no copy is made, so the change is
        // seen by every holder of this instance.
        t = true;
        return this;
    }

    @Override
    public final t9.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final t9.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final t9.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final t9.a_2 o(int width, int height) {
        return (AppRequestOptions) super.o(width, height);
    }

    @Override
    public final t9.a_2 p(int value) {
        return (AppRequestOptions) super.p(value);
    }

    @Override
    public final t9.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final t9.a_2 s(a9.f_2 option, Object value) {
        return (AppRequestOptions) super.s(option, value);
    }

    @Override
    public final t9.a_2 t(a9.e_2 transformation) {
        return (AppRequestOptions) super.t(transformation);
    }

    @Override
    public final t9.a_2 u() {
        return (AppRequestOptions) super.u();
    }

    @Override
    public final t9.a_2 x() {
        return (AppRequestOptions) super.x();
    }

    @Override
    public final AppRequestOptions a(t9.a_2<?> other) {
        // a returns the narrowed type rather than t9.a_2, so AppRequestManager.p can pass the
        // result straight to the superclass.
        return (AppRequestOptions) super.a(other);
    }
}

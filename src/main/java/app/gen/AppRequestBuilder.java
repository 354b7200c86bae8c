/*
 * A request builder subclass whose overrides keep chained calls on the AppRequestBuilder type.
 * Most overrides call the superclass and cast the result back to AppRequestBuilder. D, F and G do
 * not call the superclass: each stores its argument in the inherited field F, sets flag H to true
 * and returns this. AppRequestManager.i creates each instance, passing its own fields a and b as
 * the first and last constructor arguments.
 */
package app.gen;

import android.content.Context;

import java.io.File;

public final class AppRequestBuilder<TranscodeType> extends x8.i_2 {
    public AppRequestBuilder(x8.e_2 glide, x8.j_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final x8.i_2 A_2() {
        // If the superclass ever returned an object of another runtime class, this cast and the
        // similar ones below would throw ClassCastException.
        return (AppRequestBuilder) super.A_2();
    }

    @Override
    public final x8.i_2 D(File file) {
        // The source goes straight into F with H raised, and this same builder comes back rather
        // than a copy; F(String) and G(key) follow the same two steps.
        F = file;
        H = true;
        return this;
    }

    @Override
    public final x8.i_2 E(Integer resourceId) {
        return (AppRequestBuilder) super.E(resourceId);
    }

    @Override
    public final x8.i_2 F(String string) {
        F = string;
        H = true;
        return this;
    }

    @Override
    public final x8.i_2 G(z8.a_2 key) {
        F = key;
        H = true;
        return this;
    }

    @Override
    public final AppRequestBuilder<TranscodeType> e(d9.l_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public final AppRequestBuilder g() {
        return (AppRequestBuilder) super.g();
    }

    public final void applyOptions(t9.d_2 target) {
        // G is set to null before y runs, so whatever G held is not carried into the request y
        // builds for target.
        G = null;
        super.y(target);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> p(int value) {
        return (AppRequestBuilder) super.p(value);
    }

    @Override
    public final t9.a_2 a(t9.a_2 other) {
        // a is routed to the superclass's z_3, not super.a, so both method names share one merge
        // path.
        return (AppRequestBuilder) super.z_3(other);
    }

    @Override
    public final t9.a_2 c_5() {
        return (AppRequestBuilder) super.A_2();
    }

    @Override
	public final Object clone() throws CloneNotSupportedException {
        // clone yields the same copy that A_2 and c_5 produce.
        return (AppRequestBuilder) super.A_2();
    }

    @Override
    public final t9.a_2 d(Class resourceClass) {
        return (AppRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final t9.a_2 f(k9.i_2 transformation) {
        return (AppRequestBuilder) super.f(transformation);
    }

    @Override
    public final t9.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final t9.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final t9.a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final t9.a_2 o(int width, int height) {
        return (AppRequestBuilder) super.o(width, height);
    }

    @Override
    public final t9.a_2 q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public final t9.a_2 s(a9.f_2 option, Object value) {
        return (AppRequestBuilder) super.s(option, value);
    }

    @Override
    public final t9.a_2 t(a9.e_2 transformation) {
        return (AppRequestBuilder) super.t(transformation);
    }

    @Override
    public final t9.a_2 u() {
        return (AppRequestBuilder) super.u();
    }

    @Override
    public final t9.a_2 x() {
        return (AppRequestBuilder) super.x();
    }

    @Override
    public final x8.i_2 y(t9.d_2 target) {
        // Unlike the other overrides, y ignores the superclass's return value and hands back this
        // builder.
        super.y(target);
        return this;
    }

    @Override
    public final x8.i_2 z_3(t9.a_2 other) {
        return (AppRequestBuilder) super.z_3(other);
    }
}

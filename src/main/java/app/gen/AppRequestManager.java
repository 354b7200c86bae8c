/*
 * A request manager subclass whose factory method i creates AppRequestBuilder instances from the
 * manager's inherited fields a and b. The overrides j, k, m and n cast what the superclass returns
 * to that builder type. Options passed to p are converted to AppRequestOptions before they reach
 * the superclass.
 */
package app.gen;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppRequestManager extends x8.j_2 {
    public AppRequestManager(x8.e_2 glide, q9.f_2 treeNode, q9.k_2 requestTracker, Context context) {
        super(glide, treeNode, requestTracker, context);
    }

    @Override
    public final x8.i_2 i(Class transcodeClass) {
        return new AppRequestBuilder<>(a, this, transcodeClass, b);
    }

    @Override
    public final x8.i_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final x8.i_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final void p(t9.e_2 requestOptions) {
        // Options already of the app type pass through unchanged; any other options object is
        // merged via a onto a fresh AppRequestOptions, so in both branches the superclass receives
        // an AppRequestOptions.
        if (requestOptions instanceof AppRequestOptions) {
            super.p(requestOptions);
        } else {
            super.p(new AppRequestOptions().a(requestOptions));
        }
    }

    @Override
    public final AppRequestBuilder<Drawable> m(Integer resourceId) {
        return (AppRequestBuilder) super.m(resourceId);
    }

    @Override
    public final AppRequestBuilder<Drawable> n(String string) {
        return (AppRequestBuilder) super.n(string);
    }
}

/*
 * An application base that injects dependencies into itself on its first onCreate, before the
 * platform's onCreate runs, using a component obtained through t1.
 */
package app.gen;

import android.app.Application;

import com.velrobex.yunocalendar.MyApplication;

public abstract class InjectableApplication extends Application implements sr.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    });

    public boolean injected = false;

    @Override
    public final Object t1() {
        return componentManager.t1();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to one run per instance even if onCreate is called again. The
        // cast to MyApplication throws ClassCastException for any subclass that is not
        // MyApplication.
        if (!injected) {
            injected = true;
            ((ApplicationInjector)t1()).injectApplication((MyApplication) this);
        }
        super.onCreate();
    }
}

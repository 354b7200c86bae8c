package io.fabric.sdk.android;

import android.app.Application;

import javax.inject.Inject;

/*
 * Stands in for Fabric (io.fabric.sdk.android, crash reporting; not served). with(...) makes the
 * instance the running one; the reported exceptions go to the Firebase Crashlytics stand-in
 * (o_2.D).
 */
public class Fabric {

    private static volatile Fabric singleton;

    public final Application application;

    @Inject
    public Fabric(Application application) {
        this.application = application;
    }

    public static Fabric with(Fabric fabric) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    singleton = fabric;
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}

package b.s.d.h;

import android.content.Context;

import java.util.UUID;

/**
 * The id of this installation (written into the installation record by the splash and onboarding
 * screens): a random id made on first use and kept in the app's preferences.
 */
public final class a {

    static final String KEY = "InstallationDeviceId";

    private a() {
    }

    public static synchronized String a(Context context) {
        String id = calendar.util.AppUtils.getString(context, KEY);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            calendar.util.AppUtils.putString(context, KEY, id);
        }
        return id;
    }
}

package device.info.storage.helper;

import android.app.Activity;
import android.content.Context;

/**
 * The application context the device-information helpers read from, taken from the first screen
 * that asks (the home tab, before it checks the free storage).
 */
public class ContextHelper {

    public final Context context;

    public ContextHelper(Activity activity) {
        this.context = activity.getApplicationContext();
    }
}

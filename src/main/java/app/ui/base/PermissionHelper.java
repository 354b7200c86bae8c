package app.ui.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Runtime-permission helper: knows the activity in front and hands the permission results the
 * base activities receive to the listener waiting for them.
 */
public class PermissionHelper {

    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public interface ResultListener {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public WeakReference<Activity> activity = new WeakReference<>(null);

    public ResultListener listener;

    /** Attaches the activity in front. */
    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Delivers a permission result. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (listener != null) {
            listener.onResult(requestCode, permissions, grantResults);
        }
    }
}

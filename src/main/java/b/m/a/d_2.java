package b.m.a;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Runtime-permission helper: knows the activity in front and hands the permission results the
 * base activities receive to the listener waiting for them.
 */
public class d_2 {

    public static final d_2 d = new d_2();

    public interface ResultListener {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public WeakReference<Activity> activity = new WeakReference<>(null);

    public ResultListener listener;

    /** Attaches the activity in front. */
    public void d(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Delivers a permission result. */
    public void c(int requestCode, String[] permissions, int[] grantResults) {
        if (listener != null) {
            listener.onResult(requestCode, permissions, grantResults);
        }
    }
}

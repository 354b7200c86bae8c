package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the Support Library's ViewCompat (support-v4 is not served), the two members that
 * android-iconify 2.2.2 calls: each hands on to the View method of the same name.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}

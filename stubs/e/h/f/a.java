package e.h.f;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the machine name of AndroidX Core's {@link androidx.core.content.ContextCompat}:
 * c = getColor, e = getDrawable.
 */
public final class a {
    private a() {
    }

    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable e(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}

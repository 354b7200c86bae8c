package app.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the current theme.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The theme's accent colour (colorAccent), e.g. for the date picker. */
    public static int getAccentColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
        return value.data;
    }
}

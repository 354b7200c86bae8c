package prefs

import android.content.Context

/**
 * Reads of the package-named preferences file (the same values as calendar.util.AppUtils).
 */
object PrefUtils {
    /** The String stored under the key, or "" when there is none. */
    @JvmStatic
    fun getString(context: Context, key: String): String = calendar.util.AppUtils.getString(context, key) ?: ""
}

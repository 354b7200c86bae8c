package prefs

import android.content.Context

/**
 * Reads of the package-named preferences file (the same values as b.l.e.h.f.a0).
 */
object PrefUtils {
    /** The String stored under the key, or "" when there is none. */
    @JvmStatic
    fun getString(context: Context, key: String): String = b.l.e.h.f.a0.A0(context, key) ?: ""
}

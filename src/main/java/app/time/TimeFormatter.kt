/*
 * Formats a minute count as hours and zero-padded minutes, e.g. 125.5 gives 2:05.
 */
package app.time

import android.annotation.SuppressLint

object TimeFormatter {
    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun formatDuration(min: Float) : String = String.format("%d:%02d", (min / 60).toInt(), (min % 60).toInt())
}

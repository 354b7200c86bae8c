package theme

import com.velrobex.irelandcalendar.R

/** The app's themes ("light", "dark", "default") and their names. */
object ThemeHelper {
    val themes = listOf("light", "dark", "default")

    fun getThemeNameRes(theme: String): Int = when (theme.lowercase()) {
        "light" -> R.string.theme_light
        "dark" -> R.string.theme_dark
        else -> R.string.theme_default
    }
}

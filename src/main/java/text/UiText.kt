package text

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** A text for the screen: given as it is, or as a string resource read in the screen's language. */
sealed class UiText {
    data class DynamicString(val value: String) : UiText()

    class Resource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is Resource -> context.getString(resId, *args)
    }

    @Composable
    fun asString(): String = asString(LocalContext.current)
}

package dialogs

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A dialog's text: plain, or a string resource. */
sealed class DialogText {
    data class Plain(val text: String) : DialogText()

    data class Res(@StringRes val resId: Int) : DialogText()

    @Composable
    fun text(): String = when (this) {
        is Plain -> text
        is Res -> stringResource(resId)
    }
}

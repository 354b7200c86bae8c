package rm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/** The app's text: a shows text in style, colour and at most maxLines lines. */
object a_2 {
    @Composable
    fun a(modifier: Modifier, text: String, style: e_2, color: Color, maxLines: Int) {
        Text(
            text, modifier, color, style.a, letterSpacing = style.c, lineHeight = style.b,
            overflow = TextOverflow.Ellipsis, maxLines = maxLines,
        )
    }
}

/*
 * Holds reusable row-scoped button content that renders the localized tap-to-show-calendar string
 * as centered text, so several buttons can share it without redefining it.
 */
package app.notes.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.velrobex.yunocalendar.data.localdata.LocalStrings

object NotesComposables {

    val tapButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = LocalStrings.getString(
                com.velrobex.irelandcalendar.R.string.tap_to_show_calendar
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/*
 * Keeps one RowScope composable lambda for a retry button's label, shared through an object. The
 * label reads the retry string through LocalStrings and draws it with Material 3 Text, imported as
 * b.
 */
package retrybutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings.stringResource

import androidx.compose.material3.Text as b

object RetryButtonSingletons {

    // Label content of the retry TextButton.
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        b(stringResource(R.string.retry))
    }

}

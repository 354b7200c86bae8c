/*
 * Holds the composable content drawn inside the add button's row. It shows the localized common
 * add label, sized to its text and padded 64 dp on each side.
 */
package app.birthday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings

internal object AddButtonLambdas {
    @JvmField var addButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            LocalStrings.getString(R.string.common_add),
            Modifier.wrapContentSize().padding(horizontal = 64.dp),
        )
    }
}

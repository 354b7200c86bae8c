package drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import text.UiText

/**
 * The main drawer's sheet: a header with the user's two lines (shown when given; a tap goes to
 * onHeaderClick), the menu entries, and Settings apart at the end (as the View generation keeps
 * it sticky). An entry's tap goes to onMenuItemClick; with selectable the tapped entry stays
 * marked. onShown runs once when the sheet is composed.
 */
@Composable
fun DrawerContent(
    mainMenuItems: List<DrawerMenuItem>,
    selectable: Boolean,
    userProfile: UserProfile,
    firstLine: UiText?,
    secondLine: UiText?,
    onHeaderClick: () -> Unit,
    onMenuItemClick: (DrawerMenuItem) -> Unit,
    onShown: () -> Unit,
) {
    LaunchedEffect(Unit) { onShown() }
    var selected by remember { mutableStateOf<DrawerMenuItem?>(null) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onHeaderClick).padding(24.dp)) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
            firstLine?.let { Text(it.asString(), style = MaterialTheme.typography.bodyMedium) }
            secondLine?.let { Text(it.asString(), style = MaterialTheme.typography.bodySmall) }
        }
        HorizontalDivider()
        val (footer, entries) = mainMenuItems.partition { it == DrawerMenuItem.SETTINGS }
        (entries + footer).forEach { item ->
            if (item == DrawerMenuItem.SETTINGS) HorizontalDivider()
            NavigationDrawerItem(
                label = { Text(stringResource(item.title)) },
                selected = selectable && item == selected,
                onClick = {
                    selected = item
                    onMenuItemClick(item)
                },
                modifier = Modifier.padding(horizontal = 12.dp),
            )
        }
    }
}

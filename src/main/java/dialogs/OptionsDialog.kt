package dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A dialog listing options; a tap hands the option's index to onSelect. */
@Composable
fun OptionsDialog(
    title: DialogText,
    options: List<DialogText>,
    onSelect: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {},
        title = { Text(title.text()) },
        text = {
            Column {
                options.forEachIndexed { index, option ->
                    Text(
                        option.text(),
                        Modifier.fillMaxWidth().clickable { onSelect(index) }.padding(vertical = 12.dp),
                    )
                }
            }
        },
    )
}

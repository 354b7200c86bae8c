/*
 * Shows an options dialog with Edit and Delete, titled with the birthday's content and, when its
 * date key parses, the date in parentheses formatted with the localized date pattern. Picking an
 * option dismisses the dialog first. Then index 0 calls onEditSelected and index 1 calls
 * onDeleteSelected, each with the same birthday. Any other index only dismisses.
 */
package app.birthday

import androidx.compose.runtime.Composable

import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.localizedString

import dateutils.DateUtils

import dialogs.DialogText
import dialogs.OptionsDialog

@Composable
fun BirthdayOptionsDialog(
    birthday: Birthday,
    onEditSelected: (Birthday) -> Unit,
    onDeleteSelected: (Birthday) -> Unit,
    onDismissRequest: () -> Unit,
) {
    OptionsDialog(
        title = DialogText.Plain(buildString {
            append(birthday.content)

            val birthdayLocalDate = DateUtils.parseDateKey(birthday.dateKey)
            // When the date key does not parse, the title is the content alone, with no
            // parentheses.
            birthdayLocalDate?.let { calendar ->
                append(" (")
                append(
                    DateUtils.format(
                        calendar,
                        localizedString(R.string.date_format_pattern)
                    )
                )
                append(")")
            }
        }),
        options = listOf(
            DialogText.Res(R.string.common_edit),
            DialogText.Res(R.string.common_delete)
        ),
        onSelect = {
            onDismissRequest()
            when (it) {
                0 -> onEditSelected(birthday)
                1 -> onDeleteSelected(birthday)
            }
        },
        onDismissRequest = onDismissRequest
    )
}

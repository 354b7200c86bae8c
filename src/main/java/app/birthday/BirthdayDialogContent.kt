/*
 * Renders the birthday add or edit dialog body as a column with a vertical gradient. The column
 * holds a title, a name field, a date button, a confirm button and a cancel-labelled button. The
 * shared nameState is both the text field's value and the confirm button's gate, so each keystroke
 * recomposes the button's enabled state and label colour. Picking a date is handed outward through
 * onDateSelected with initialDate. Confirming passes the current name and initialDate to
 * onConfirm.
 */
package app.birthday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import java.text.DateFormat
import java.util.Calendar

/**
 * All values and callbacks are fixed at construction, and this class never replaces initialDate,
 * so the date shown and confirmed is always that Calendar object.
 */
internal class BirthdayDialogContent(
    private val isNew: Boolean,
    private val accentColor: Color,
    private val secondaryColor: Color,
    private val nameState: MutableState<String>,
    private val onSave: () -> Unit,
    private val modifier: FocusManager,
    private val onDateSelected: (Calendar) -> Unit,
    private val initialDate: Calendar,
    private val onConfirm: (String, Calendar) -> Unit,
) {
    @Composable
    operator fun invoke(
        columnReceiver: ColumnScope,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Brush.verticalGradient(
                        listOf(BirthdayColors.GradientStart, BirthdayColors.GradientEnd)
                    )
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isNew picks the "new" or "edit" title string; the 72 dp top padding pushes the
            // heading well below the dialog's top edge.
            Text(
                text = if (isNew) LocalStrings.getString(R.string.birthday_dialog_title_new)
                        else LocalStrings.getString(R.string.birthday_dialog_title_edit),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 72.dp, bottom = 32.dp),
                color = accentColor,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // Each edit writes straight into nameState.value, which recomposes everything below
            // that reads it. The keyboard capitalizes words, skips autocorrect and shows Next,
            // which clears focus through the FocusManager and then asks for a date, like tapping
            // the date button.
            DateTextField(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 6.dp),
                nameState.value,
                { id: String -> nameState.value = id },
                LocalStrings.getString(R.string.birthday_name_hint),
                LocalTextStyle.current.copy(color = secondaryColor, textAlign = TextAlign.Center),
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                KeyboardActions(
                    onNext = {
                        modifier.clearFocus()
                        onDateSelected(initialDate)
                    }
                ),
                true,
            )
            // Tapping asks the caller to start date selection from initialDate; the chosen date
            // comes back only through the caller.
            TextButton(
                onClick = { onDateSelected(initialDate) },
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(accentColor, RoundedCornerShape(8.dp)),
            ) {
                // Formats with the default locale's default date style, so the same Calendar can
                // read differently on devices set to other languages.
                Text(
                    text = DateFormat.getDateInstance().format(initialDate.time),
                    color = secondaryColor,
                )
            }
            // Enabled only while the name has a non-whitespace character, so "" or "   " leaves it
            // disabled with the disabled_button container colour. When clicked, it sends the raw
            // name, untrimmed, with initialDate.
            Button(
                onClick = { onConfirm(nameState.value, initialDate) },
                modifier = Modifier
                    .padding(start = 32.dp, top = 48.dp, end = 32.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                enabled = nameState.value.isNotBlank(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentColor,
                    disabledContainerColor = colorResource(R.color.disabled_button),
                ),
            ) {
                // Reads "Add" for a new entry and "Save" otherwise; the text takes
                // EnabledButtonText when a name is present and falls back to accentColor while
                // disabled.
                Text(
                    text = if (isNew) LocalStrings.getString(R.string.common_add) else LocalStrings.getString(R.string.common_save),
                    color = if (nameState.value.isNotBlank()) BirthdayColors.EnabledButtonText else accentColor,
                )
            }
            // This cancel-labelled button passes its click straight to onSave.
            TextButton(onClick = onSave) {
                // Uses the platform's cancel string id, resolved through LocalStrings like the
                // other labels.
                Text(
                    text = LocalStrings.getString(android.R.string.cancel),
                    color = accentColor,
                )
            }
        }
    }
}

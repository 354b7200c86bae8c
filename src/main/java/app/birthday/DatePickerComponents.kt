/*
 * Shows a birthday dialog and a rounded text field with a hint label. DatePickerDialog puts a card
 * holding BirthdayDialogContent inside a Compose Dialog, draws a round calendar badge over the
 * card's top edge, keeps the edited name in local state seeded from title, and hands its callbacks
 * on to that content. DateTextField wraps BasicTextField in a white surface and lays its label
 * over it while the field is empty and unfocused.
 */
package app.birthday

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.icons.calendarIcon
import java.util.Calendar

/**
 * A back press or outside tap calls onDismiss. The other callbacks are only passed on, so
 * BirthdayDialogContent decides which user actions fire them.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun DatePickerDialog(
    isNew: Boolean = true,
    title: String = "",
    calendar: Calendar = Calendar.getInstance(),
    onSelectCalendarClicked: (Calendar) -> Unit,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onButtonClick: (String, Calendar) -> Unit
) {
    val backgroundColor = Color.White
    val textColor = Color.DarkGray
    val focusManager = LocalFocusManager.current
    // Remembered without a key, so it takes title only on first composition; a later title from
    // the caller does not replace the name being edited.
    val currentTitle = remember { mutableStateOf(title) }

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 48.dp)
        ) {
            // Calendar badge sits on top of the card's upper edge
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopCenter
            ) {
                // The top padding moves the card down by dialogTopPadding while the icon stays at
                // the top of the Box, which lets the badge straddle the edge.
                Card(
                    modifier = Modifier
                        .padding(top = dialogTopPadding)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(4.dp, SolidColor(backgroundColor))
                ) {
                    // The call's result is invoked with this, the Card's content scope, so the
                    // content is laid out inside the card. onNegativeClick is passed as onSave,
                    // and onButtonClick is passed as onConfirm, which receives a String and a
                    // Calendar.
                    BirthdayDialogContent(
                        isNew = isNew,
                        nameState = currentTitle,
                        initialDate = calendar,
                        modifier = focusManager,
                        accentColor = BirthdayColors.AccentColor,
                        secondaryColor = textColor,
                        onDateSelected = onSelectCalendarClicked,
                        onSave = onNegativeClick,
                        onConfirm = onButtonClick
                    )(this)
                }
                // Declared after the Card, so it is drawn on top of it. size fixes the outer
                // circle, background and border paint it, and the trailing 24 dp padding shrinks
                // only the area the glyph is drawn in.
                Icon(
                    imageVector = calendarIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(calendarIconSize)
                        .background(calendarIconBackground, CircleShape)
                        .border(4.dp, backgroundColor, CircleShape)
                        .padding(24.dp),
                    tint = backgroundColor
                )
            }
        }
    }
}

/**
 * The caller owns the text: each edit goes to onValueChange, and the field shows only the text
 * passed back in. The modifier applies to the inner Box, not the Surface.
 */
@Composable
fun DateTextField(
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    label: String = "",
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = Color.White
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.CenterStart
        ) {
            // Label acts as a hint while the field is empty
            val showLabel = remember { mutableStateOf(label.isNotEmpty() && text.isEmpty()) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    value = text,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier.onFocusChanged {
                        // Runs only on focus changes. Gaining focus hides the label, and losing
                        // focus shows it again if the label is non-empty and the text is empty.
                        // The text changing without a focus change leaves the flag as it was.
                        showLabel.value = !it.isFocused && label.isNotEmpty() && text.isEmpty()
                    },
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    cursorBrush = SolidColor(textStyle.color)
                )
            }
            // Declared after the Row in the same CenterStart Box, so the hint is drawn over the
            // start of the field rather than beside it.
            if (showLabel.value) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.titleMedium.copy(color = hintTextColor)
                )
            }
        }
    }
}

/*
 * Renders the empty-list placeholder: a cake image, a localized prompt to add the first entry, and
 * a button with an add icon that calls onAddBirthdayClick. All three sit in one column, centred
 * horizontally and vertically within the space the caller's modifier gives.
 */
package app.birthday

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.localizedString

@Composable
fun EmptyBirthdayState(
    modifier: Modifier = Modifier,
    onAddBirthdayClick: () -> Unit
) {
    // The caller's modifier sets the column's size, and Arrangement.Center only has a visible
    // effect when the column is taller than its content.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Birthday Cake Image as Visual Delight
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // The 1:2:1 weights give the image half the row's width; for example, a 360 dp row
            // splits into 90 dp, 180 dp and 90 dp.
            Spacer(modifier = Modifier.weight(1f).wrapContentHeight())
            // aspectRatio(1f) makes the image as tall as it is wide, so its height follows the
            // weighted width; a null contentDescription makes accessibility services skip it.
            Image(
                painter = painterResource(id = R.drawable.birthday_cake),
                contentDescription = null,
                modifier = Modifier
                    .weight(2f)
                    .aspectRatio(1f),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.weight(1f).wrapContentHeight())
        }

        // Fixed gaps of 16 dp and 48 dp separate the image, the text and the button.
        Spacer(modifier = Modifier.height(16.dp).wrapContentWidth())

        // Encouraging Text
        Text(
            text = localizedString(R.string.birthday_add_first_entry),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        )

        Spacer(modifier = Modifier.height(48.dp).wrapContentWidth())

        // Add Button
        Button(
            onClick = onAddBirthdayClick,
            shape = RoundedCornerShape(16.dp)
        ) {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
        }
    }
}

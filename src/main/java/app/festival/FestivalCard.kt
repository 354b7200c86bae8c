/*
 * Draws one festival or holiday as a tappable card coloured by the item's background resource.
 * Inside a ConstraintLayout, a title-and-date column runs down the start side at full card height,
 * the location text sits in the bottom-end corner, and the image fills the space right of the
 * column and above the location. Tapping the card reports the item through onClick, while the
 * image and the location text report it through onImageClick, each wrapped in an ItemClickHandler.
 */
package app.festival

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import app.theme.PrimaryTextColor
import app.theme.itemCardElevation

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FestivalCard(
    festDayItem: FestDayItem,
    onClick: (FestDayItem) -> Unit,
    onImageClick: (FestDayItem) -> Unit
) {
    // Padding has no bottom edge, so cards listed one after another are separated only by the next
    // card's top padding.
    Card(
        modifier = Modifier
            .padding(start = 4.dp, top = 4.dp, end = 4.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = { onClick(festDayItem) },
        colors = CardDefaults.cardColors(
            containerColor = colorResource(festDayItem.backgroundColorResId),
            contentColor = PrimaryTextColor
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.item_card_corner_radius)),
        elevation = CardDefaults.cardElevation(defaultElevation = itemCardElevation())
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The image's constraints refer to both other references, so all three are created
            // together here before any is placed.
            val (title, image, location) = createRefs()

            Column(
                modifier = Modifier.constrainAs(title, titleConstraints)
            ) {
                // The title may wrap to two lines, while the date below it stays on one.
                Text(
                    text = festDayItem.title,
                    maxLines = 2
                )
                Text(
                    text = festDayItem.dateWithDayOfTheMonth,
                    maxLines = 1
                )
            }

            // Placed after the title and above the location text
            Image(
                painter = painterResource(festDayItem.getImageResource()),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(image, OffsetConstraints(location, title))
                    .clickable(onClick = ItemClickHandler(festDayItem, onImageClick))
            )

            // Shares onImageClick with the image, so a tap on the location reports the item the
            // same way as a tap on the image.
            Text(
                text = festDayItem.location,
                modifier = Modifier
                    .constrainAs(location, bottomConstraints)
                    .clickable(onClick = ItemClickHandler(festDayItem, onImageClick)),
                maxLines = 1
            )
        }
    }
}

/*
 * Draws the birthday screens with Compose: a scrolling list of birthday cards with date headers
 * and countdown lines, and a banner that summarises the first birthday of a given list.
 * BirthdayList wraps each BirthdayListItem in a row composable of the same name. That row draws a
 * month/day header when isFirst is set, a BirthdayCard for the entry, and a countdown line when
 * isLast is set. Taps reach the caller only through the onBirthdayClick and onMoreOptionsClick
 * callbacks, and the only state kept here is the list's scroll state. Dates are read from dateKey
 * by character position: year in 0-3, month in 4-5 and day in 6-7.
 */
package app.birthday

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrobex.calendardatamodel.model.birthday.Birthday
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DateFormatSymbols
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale
import com.velrobex.irelandcalendar.R

/**
 * Rounded clickable card showing one birthday's text with a trailing overflow button; a tap on the
 * card body calls onBirthdayClick and a tap on the button calls onMoreOptionsClick, each with the
 * same birthday.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirthdayCard(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    birthday: Birthday,
    onBirthdayClick: (Birthday) -> Unit,
    onMoreOptionsClick: (Birthday) -> Unit
) {
    // Once hasPassed() is true the card takes the muted countdownColor, with the dark-theme flag
    // passed as isSelected; otherwise it takes primaryColor. The date header in BirthdayListItem
    // uses the same rule, so the header and the card always match.
    val cardColor = if (birthday.hasPassed()) countdownColor(isSelected = isSystemInDarkTheme()) else primaryColor()
    Card(
        onClick = { onBirthdayClick(birthday) },
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor)
    ) {
        // There is no end padding, so the overflow button sits against the card's right edge while
        // the text keeps an 8 dp start inset.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 8.dp,
                    top = 4.dp,
                    bottom = 4.dp)
        ) {
            // The text is bounded by the parent's start and the button's start, and
            // fillToConstraints makes it take exactly that gap. Long content therefore wraps
            // instead of running under the button. Both children are centred vertically by linking
            // top and bottom to the parent.
            val (contentRef, moreOptionsRef) = createRefs()
            Text(
                text = birthday.content,
                modifier = Modifier.constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    end.linkTo(moreOptionsRef.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            )
            IconButton(
                onClick = { onMoreOptionsClick(birthday) },
                modifier = Modifier.constrainAs(moreOptionsRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                // The icon has no content description, so screen readers get no label for this
                // button.
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}

/**
 * One row of the birthday list: a narrow date column (weight 1) beside the card (weight 5), so the
 * card gets five sixths of the row width. An optional countdown line follows below. The date
 * column is composed even when it is empty, which keeps every card in the list at the same
 * horizontal offset.
 */
@Composable
fun BirthdayListItem(
    birthdayListItem: BirthdayListItem,
    locale: Locale,
    onBirthdayClick: (Birthday) -> Unit,
    onMoreOptionsClick: (Birthday) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 8.dp, top = 4.dp, end = 24.dp, bottom = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .padding(end = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (birthdayListItem.isFirst) {
                    val months = DateFormatSymbols(locale).shortMonths
                    // The month field of dateKey is one-based and shortMonths is zero-based, hence
                    // the minus one. For dateKey "19900315", substring(4, 6) is "03", which gives
                    // index 2, the third month's short name; the day text below is "15". A dateKey
                    // shorter than 8 characters, or a month outside 01-12, throws here. The month
                    // name comes from the locale parameter, but it is uppercased with the device
                    // default locale.
                    val mmm = months[birthdayListItem.birthday.dateKey.substring(4, 6).toInt() - 1]
                        .uppercase(Locale.getDefault())
                    Text(
                        text = mmm,
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = if (birthdayListItem.birthday.hasPassed()) countdownColor(isSelected = isSystemInDarkTheme()) else primaryColor(),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = birthdayListItem.birthday.dateKey.substring(6, 8),
                        modifier = Modifier.padding(top = 0.dp),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (birthdayListItem.birthday.hasPassed()) countdownColor(isSelected = isSystemInDarkTheme()) else primaryColor(),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            BirthdayCard(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(5f),
                birthday = birthdayListItem.birthday,
                onBirthdayClick = onBirthdayClick,
                onMoreOptionsClick = onMoreOptionsClick
            )
        }

        // The countdown is shown only under the item flagged isLast. daysToGo 0 gives the "today"
        // string and 1 gives "tomorrow". Any other value, negative ones included, is formatted
        // into the days-to-go string.
        if (birthdayListItem.isLast) {
            val context = LocalContext.current
            val message = when (birthdayListItem.daysToGo) {
                0L -> context.getString(R.string.calendar_cell_details_today)
                1L -> context.getString(R.string.calendar_cell_details_tomorrow)
                else -> context.getString(R.string.calendar_cell_details_days_to_go, birthdayListItem.daysToGo)
            }
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 2.dp, bottom = 16.dp),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall.copy(color = colorResource(R.color.birthday_countdown))
            )
        }
    }
}

/**
 * Lazy list of BirthdayListItem rows. An invisible trailing item reports onScrollDone, and a
 * separate effect scrolls to initialIndex when the content changes.
 */
@Composable
fun BirthdayList(
    birthdayListItems: List<BirthdayListItem>,
    locale: Locale,
    onBirthdayClick: (Birthday) -> Unit,
    onMoreOptionsClick: (Birthday) -> Unit,
    scrollToTop: Long,
    onScrollDone: () -> Unit = {},
    initialIndex: Int = 0
) {
    // The scroll position is remembered across recompositions and is shared by the LazyColumn and
    // the scroll effect below.
    val listState = rememberLazyListState()
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(vertical = 8.dp)
    ) {
        // Each entry becomes its own lazy item with no key, so items are identified by position
        // only.
        birthdayListItems.forEach { item ->
            item {
                BirthdayListItem(
                    item,
                    locale,
                    onBirthdayClick = { onBirthdayClick(it) },
                    onMoreOptionsClick = { onMoreOptionsClick(it) })
            }
        }
        item {
            // This effect lives inside the last lazy item, so it only runs while that item is
            // composed, that is, when the end of the list has been laid out. It runs again
            // whenever scrollToTop changes. For an empty list it does nothing. The scrollToTop
            // value itself is used only as the effect key.
            LaunchedEffect(scrollToTop) {
                if (birthdayListItems.isNotEmpty()) {
                    onScrollDone()
                }
            }
        }
    }
    // Scrolls to the initial item once the list content has changed.
    LaunchedEffect(birthdayListItems.hashCode()) {
        // If the list hash changes before the delay ends, the effect restarts and this child
        // coroutine is cancelled, so only the latest content triggers a scroll. Each change waits
        // 800 ms and then animates to initialIndex.
        launch {
            delay(800)
            listState.animateScrollToItem(index = initialIndex)
        }
    }
}

/**
 * Brand colour read from resources, used for birthdays that have not passed.
 */
@Composable
fun primaryColor(): Color {
    return colorResource(R.color.colorPrimary5)
}

/**
 * Returns one of two fixed greys chosen by the flag. Callers pass isSystemInDarkTheme() as the
 * flag, so the choice follows the system theme.
 */
@Composable
fun countdownColor(isSelected: Boolean): Color {
    return if (isSelected) Color(0xFFA1A3B3) else Color(0xFF858899)
}

/**
 * Banner for the first birthday in birthdayList: an "upcoming" or "today" heading, its content and
 * an age line, plus a count of the rest. The list is assumed to be ordered by the caller. Nothing
 * is drawn for an empty list.
 */
@Composable
fun UpcomingBirthdays(birthdayList: List<Birthday>, locale: Locale) {
    if (birthdayList.isNotEmpty()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                BirthdayColors.SecondaryColor, BirthdayColors.BorderColor
                            )
                        )
                    )
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.birthday_cake_star),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                )
                Column(
                    modifier = Modifier
                        .weight(3f)
                        .wrapContentHeight()
                        .padding(start = 16.dp)
                ) {
                    // Only month and day are compared with the current date, so the year in the
                    // birthday is ignored. A null calendar counts as not today.
                    // Calendar.getInstance() is called separately for each field.
                    val calendar = birthdayList[0].toCalendar()
                    val isToday = calendar != null && calendar.get(Calendar.MONTH) == Calendar.getInstance()
                        .get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance()
                        .get(Calendar.DAY_OF_MONTH)
                    if (!isToday) {
                        Text(
                            text = stringResource(R.string.birthday_upcoming),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // The date shown comes from nextOccurrence() in the long localized format
                        // of the given locale, not from dateKey.
                        Text(
                            text = birthdayList[0].nextOccurrence()
                                .format(DateTimeFormatter
                                    .ofLocalizedDate(FormatStyle.LONG)
                                    .withLocale(locale)),
                            style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.birthday_today),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // The loop body runs only for index 0, so exactly one birthday is detailed no
                    // matter how long the list is.
                    birthdayList.forEachIndexed { index, _ ->
                        if (index < 1) {
                            Text(
                                text = birthdayList[index].content,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold
                                )
                            )

                            val context = LocalContext.current

                            val days = birthdayList[index].daysUntil()
                            // The age is the current year minus the four-digit year at the start
                            // of dateKey, plus one when hasPassed() is true. For a birth year 30
                            // years back, the text says 30, or 31 if hasPassed(). A non-numeric
                            // year prefix throws NumberFormatException.
                            var age = Calendar.getInstance()[Calendar.YEAR] - birthdayList[index].dateKey
                                .substring(0, 4).toInt()
                            // Once this year's birthday has passed, the next age is one year more.
                            if (birthdayList[index].hasPassed()) {
                                age++
                            }

                            // When daysUntil() is 0, a single "years old today" string is used.
                            // Otherwise a day phrase and an age phrase are built separately and
                            // joined by a combining format string. In each case any value up to 1,
                            // including 0 and negatives, picks the singular form: days 1 with age
                            // 5 gives the singular day phrase and the plural years phrase.
                            Text(
                                text = if (days == 0L) {
                                    if (age > 1) {
                                        context.getString(R.string.birthday_years_old_today, age)
                                    } else {
                                        context.getString(R.string.birthday_year_old_today, age)
                                    }
                                } else {
                                    val inDays = if (days > 1) {
                                        context.getString(R.string.birthday_age_days, days)
                                    } else {
                                        context.getString(R.string.birthday_age_day, days)
                                    }

                                    val yearOld = if (age > 1) {
                                        context.getString(R.string.birthday_years_old, age)
                                    } else {
                                        context.getString(R.string.birthday_year_old, age)
                                    }

                                    context.getString(R.string.birthday_x_days_to_y_years_old, inDays, yearOld)
                                },
                                style = MaterialTheme.typography.bodySmall.copy(color = Color.White)
                            )
                        }
                    }
                    // With three birthdays this shows the "more" string with 2, the ones not
                    // detailed above. It is hidden when only one birthday is given.
                    if (birthdayList.size > 1) {
                        Text(
                            text = stringResource(R.string.birthday_upcoming_more, birthdayList.size - 1),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.bodySmall.copy(color = Color.White)
                        )
                    }
                }
            }
        }
    }
}

/*
 * Renders a year of long weekends as nested Compose layouts: YearView puts each month in a
 * wrapping row, each month puts its long weekends in another wrapping row, and each long weekend
 * shows its holiday name over a grid of day cells, with optional remarks below. Click callbacks
 * enter at YearView and are passed down unchanged, along with the language code used for weekday
 * labels. A tap on a month title, a weekend title or a day cell reports the month it came from,
 * plus the weekend and day where relevant. Day cells are coloured by a numeric type, and the
 * legend uses the same three colour resources in the same order. Every callback defaults to a
 * file-level no-op, so callers set only the ones they need.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package calendar.longweekend.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import com.velrobex.calendardatamodel.model.longweekend.LongWeekend
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendDay
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear

import com.velrobex.irelandcalendar.R

import theme.Shapes

/**
 * Lays out a whole year from top to bottom: optional header, the month blocks, the legend,
 * optional footer, then an 8dp gap. The default modifier carries the vertical scroll, so a caller
 * who passes its own modifier loses scrolling unless it adds verticalScroll itself.
 */
@Composable
fun YearView(
    modifier: Modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
    longWeekendYear: LongWeekendYear,
    languageCode: String,
    showHeader: Boolean = true,
    headerContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null,
    onMonthClick: (LongWeekendMonth) -> Unit = NoOpMonthHandler,
    onWeekendClick: (LongWeekendMonth, LongWeekend) -> Unit = NoOpWeekendHandler,
    onDayClick: (LongWeekendMonth, LongWeekend, LongWeekendDay) -> Unit = NoOpDayConsumer,
) {
    Column(
        modifier = modifier,
    ) {
        // The 2dp gap is added only together with a header, so a year without one starts directly
        // with its first month.
        if (headerContent != null) {
            headerContent()
            Spacer(modifier = Modifier.height(2.dp))
        }

        // Months sit side by side and wrap onto a new line when the width runs out, so a wide
        // screen can show several months per line.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Months are drawn in list order, and each gets the same language code and callbacks.
            longWeekendYear.longWeekendMonths.forEach { longWeekendMonth ->
                MonthSection(
                    longWeekendMonth = longWeekendMonth,
                    languageCode = languageCode,
                    onMonthClick = onMonthClick,
                    onWeekendClick = onWeekendClick,
                    onDayClick = onDayClick,
                )
            }
        }

        // the flag controls the legend below the months
        if (showHeader) {
            // LegendBox is a ColumnScope extension, so it can only be called inside this Column.
            LegendBox()
        }

        // The footer follows the legend, or follows the months when the legend is hidden.
        footerContent?.invoke()

        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Shows one month's title above its long weekends, which wrap the same way the months do in
 * YearView.
 */
@Composable
fun MonthSection(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(vertical = 2.dp),
    longWeekendMonth: LongWeekendMonth,
    languageCode: String,
    onMonthClick: (LongWeekendMonth) -> Unit = NoOpMonthListener,
    onWeekendClick: (LongWeekendMonth, LongWeekend) -> Unit = NoOpWeekendListener,
    onDayClick: (LongWeekendMonth, LongWeekend, LongWeekendDay) -> Unit = NoOpDayListener,
) {
    Column(
        modifier = modifier,
    ) {
        // The clickable comes after the horizontal padding, so only the text itself reacts to a
        // tap, not the 4dp margin.
        Text(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .wrapContentSize()
                .clickable {
                    onMonthClick(longWeekendMonth)
                },
            text = longWeekendMonth.getMonthTitle(),
            color = Color.White,
            style = MaterialTheme.typography.labelLarge
        )

        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Each long weekend also receives its month, so its title and day clicks can report
            // which month they belong to.
            longWeekendMonth.longWeekends.forEach { longWeekend ->
                HolidayEntry(
                    longWeekendMonth = longWeekendMonth,
                    longWeekend = longWeekend,
                    languageCode = languageCode,
                    onWeekendClick = onWeekendClick,
                    onDayClick = onDayClick,
                )
            }
        }
    }
}

/**
 * Builds one long weekend card: the holiday name as a tab on top, the day grid below it, and the
 * remarks under the grid. Only the day grid sizes itself; the title and the remarks take their
 * width from it through the constraints.
 */
@Composable
fun HolidayEntry(
    longWeekendMonth: LongWeekendMonth,
    longWeekend: LongWeekend,
    languageCode: String,
    onWeekendClick: (LongWeekendMonth, LongWeekend) -> Unit = NoOpWeekendHandler,
    onDayClick: (LongWeekendMonth, LongWeekend, LongWeekendDay) -> Unit = NoOpDayHandler,
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 4.dp, vertical = 2.dp),
    ) {
        val (titleRef, daysRef, remarksRef) = createRefs()

        // Only the top corners of the tab are rounded, so it joins the grid below. The padding
        // comes after clickable, so the whole tinted tab is the tap target.
        Text(
            modifier = Modifier
                .constrainAs(titleRef) {
                    // Pinning both sides to the day grid and filling to constraints makes the
                    // title exactly as wide as the grid, so a long name wraps instead of widening
                    // the card.
                    start.linkTo(daysRef.start)
                    end.linkTo(daysRef.end)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .background(
                    color = colorResource(id = R.color.long_weekend_text_background),
                    shape = Shapes.medium.copy(
                        bottomStart = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp),
                    ),
                )
                .clickable {
                    onWeekendClick(
                        longWeekendMonth,
                        longWeekend
                    )
                }
                .padding(horizontal = 2.dp, vertical = 4.dp),
            text = longWeekend.holidayName,
            textAlign = TextAlign.Center,
            color = Color.White,
            style = MaterialTheme.typography.labelSmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )

        Column(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(daysRef) {
                    // The grid is placed under the title, and with wrapContent on both axes its
                    // size comes from the cells alone.
                    top.linkTo(titleRef.bottom)
                    height = Dimension.wrapContent
                    width = Dimension.wrapContent
                },
        ) {
            // The number of cells per row comes from an integer resource, so it can differ per
            // screen configuration. It must be positive, or the division below fails.
            val calendarWidth = LocalContext.current.resources.getInteger(
                R.integer.long_weekend_grid_column_count
            )

            // full rows of calendarWidth cells, the last row holds the remainder
            val rowCount =
                (longWeekend.longWeekendDayArrayList.size / calendarWidth) + 1
            // With 4 per row, 10 days give rowCount 3 and remainder 2: rows 0 and 1 take indices 0
            // to 7, and the last row takes 8 and 9. When the count divides evenly, say 8 days,
            // rowCount is still 3 and remainder is 0, so the last Row is emitted with no cells. An
            // empty list gives one empty Row.
            val remainder = longWeekend.longWeekendDayArrayList.size % calendarWidth
            for (rowIndex in 0 until rowCount) {
                Row(
                    modifier = Modifier.wrapContentSize(),
                ) {
                    // Only the final row is cut to the remainder and every earlier row is full, so
                    // rowIndex * calendarWidth + j stays inside the list.
                    if (rowIndex == rowCount - 1) {
                        for (j in 0 until remainder) {
                            val longWeekendDay =
                                longWeekend.longWeekendDayArrayList[rowIndex * calendarWidth + j]
                            LongWeekendDayCell(
                                longWeekendMonth = longWeekendMonth,
                                longWeekend = longWeekend,
                                longWeekendDay = longWeekendDay,
                                languageCode = languageCode,
                                onDayClick = onDayClick)
                        }
                    } else {
                        // A full row reads calendarWidth consecutive days, starting at index
                        // rowIndex * calendarWidth.
                        for (j in 0 until calendarWidth) {
                            val longWeekendDay =
                                longWeekend.longWeekendDayArrayList[rowIndex * calendarWidth + j]
                            LongWeekendDayCell(
                                longWeekendMonth = longWeekendMonth,
                                longWeekend = longWeekend,
                                longWeekendDay = longWeekendDay,
                                languageCode = languageCode,
                                onDayClick = onDayClick)
                        }
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .constrainAs(remarksRef) {
                    // The same side links as the title make the remarks exactly as wide as the
                    // grid. Linking the bottom to the parent closes the vertical chain of title,
                    // grid and remarks.
                    start.linkTo(daysRef.start)
                    end.linkTo(daysRef.end)
                    top.linkTo(daysRef.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
        ) {
            // remarks are only shown when present
            if (longWeekend.remarks.isNullOrBlank().not()) {
                // The outer vertical padding sits outside the background and the 2dp padding sits
                // inside it. The tint therefore hugs the text, with a gap above and below.
                Text(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            colorResource(id = R.color.long_weekend_remarks_text_background_transparent_black)
                        )
                        .padding(PaddingValues(2.dp)),
                    text = longWeekend.remarks,
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Draws one day as a square tile of fixed size, with a short weekday name over the day number. The
 * tile is tinted by the day's type and reports its month, weekend and day when tapped.
 */
@Composable
fun LongWeekendDayCell(
    longWeekendMonth: LongWeekendMonth,
    longWeekend: LongWeekend,
    longWeekendDay: LongWeekendDay,
    languageCode: String,
    onDayClick: (LongWeekendMonth, LongWeekend, LongWeekendDay) -> Unit = NoOpDayClickListener,
) {
    // Background, border and clickable come before the padding, so the 4dp inset only pushes the
    // two texts in from the edge. The tinted tile, its border and its tap area keep the full cell
    // size.
    Column(
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.long_weekend_cell_height))
            .background(
                color = when (longWeekendDay.type) {
                    // Type 0 is a holiday, 1 a weekend and 2 leave, matching the three legend
                    // entries. Any other value gets a plain white tile.
                    0 -> colorResource(id = R.color.long_weekend_holiday)
                    1 -> colorResource(id = R.color.long_weekend_weekends)
                    2 -> colorResource(id = R.color.long_weekend_leave)
                    else -> Color.White
                },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.long_weekend_cell_corner_radius)),
            )
            .border(
                width = dimensionResource(id = R.dimen.long_weekend_cell_stroke_width),
                color = Color.DarkGray,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.long_weekend_cell_corner_radius)),
            )
            .clickable {
                onDayClick(longWeekendMonth, longWeekend, longWeekendDay)
            }
            .padding(4.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Codes containing "zh" are matched by substring and case-sensitively. "zh-tw" or "zh_tw"
        // gives Taiwan and "zh-hk" gives Hong Kong; anything else, including "zh-TW", falls back
        // to plain Chinese.
        val locale = if (languageCode.contains("zh")) {
            when {
                languageCode.contains("tw") -> java.util.Locale.TAIWAN
                languageCode.contains("hk") -> java.util.Locale("zh", "HK")
                else -> java.util.Locale.CHINESE
            }
        } else {
            if (languageCode.contains("zh")) {
                if (languageCode.contains("_")) {
                    java.util.Locale(
                        languageCode.split("_")[0],
                        languageCode.split("_")[1].uppercase(java.util.Locale.getDefault()),
                    )
                } else if (languageCode.contains("-")) {
                    java.util.Locale(
                        languageCode.split("-")[0],
                        languageCode.split("-")[1].uppercase(java.util.Locale.getDefault()),
                    )
                } else {
                    java.util.Locale("zh", "CN")
                }
            } else {
                // Codes without "zh" reach this line and are passed whole as the language, so "en"
                // yields an English locale with no country.
                java.util.Locale(languageCode)
            }
        }

        // shortWeekdays is indexed by java.util.Calendar day numbers, so dayOfWeek must use that
        // numbering, 1 for Sunday through 7 for Saturday. The name comes from the locale chosen
        // above.
        val weekdayLabel = java.text.DateFormatSymbols(locale).shortWeekdays[longWeekendDay.dayOfWeek]
        // The label is uppercased with the device default locale, not with the cell locale chosen
        // above.
        val weekdayLabelUpperCase = weekdayLabel.uppercase(java.util.Locale.getDefault())

        // The weekday label sits above the larger day number, and SpaceAround spreads the tile's
        // spare height around the two texts.
        Text(
            text = weekdayLabelUpperCase,
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 0.5f.dp),
            color = Color.DarkGray,
            fontSize = 9.nonScaledSp,
            fontWeight = FontWeight.Thin,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
        Text(
            text = longWeekendDay.day.toString(),
            modifier = Modifier.wrapContentSize(),
            color = Color.DarkGray,
            fontSize = 20.nonScaledSp,
            fontWeight = FontWeight.Thin,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
    }
}

/**
 * Draws the colour key centred under the months. It is an extension on ColumnScope because
 * align(CenterHorizontally) exists only inside a Column.
 */
@Composable
fun ColumnScope.LegendBox() {
    // The first padding lies outside the tinted background as spacing from the months, and the
    // last lies inside it as the box's inner margin. The align between them centres the whole
    // tinted box.
    val boxModifier = Modifier
        .padding(vertical = 8.dp)
        .wrapContentSize()
        .background(
            color = colorResource(
                id = R.color.long_weekend_legend_box_background,
            ),
            shape = Shapes.medium,
        )
        .align(Alignment.CenterHorizontally)
        .padding(horizontal = 16.dp, vertical = 8.dp)

    // The items wrap onto a second line if the three labels do not fit on one.
    FlowRow(
        modifier = boxModifier,
    ) {
        // The order and colours follow cell types 0, 1 and 2 in LongWeekendDayCell.
        LegendItem(
            color = colorResource(id = R.color.long_weekend_holiday),
            text = stringResource(id = R.string.word_holiday),
        )
        LegendItem(
            color = colorResource(id = R.color.long_weekend_weekends),
            text = stringResource(id = R.string.word_weekends),
        )
        LegendItem(
            color = colorResource(id = R.color.long_weekend_leave),
            text = stringResource(id = R.string.word_leave),
        )
    }
}

/**
 * One key entry: a circular swatch followed by its label.
 */
@Composable
fun LegendItem(color: Color, text: String) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        // The ring is drawn first at full size. The padding by the stroke width then shrinks the
        // area before the fill, so the coloured disc sits inside the ring instead of under it.
        Spacer(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.long_weekend_legend_indicator_size))
                .border(
                    width = dimensionResource(id = R.dimen.long_weekend_legend_indicator_stroke_width),
                    color = colorResource(id = R.color.long_weekend_legend_indicator_stroke),
                    shape = CircleShape,
                )
                .padding(dimensionResource(id = R.dimen.long_weekend_legend_indicator_stroke_width))
                .background(
                    color = color,
                    shape = CircleShape,
                )
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            color = Color.White,
            style = MaterialTheme.typography.labelSmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
    }
}

/**
 * Empty defaults for the click callbacks let callers set only the ones they need. As top-level
 * vals, each one is created once, and the same instance is passed on every call.
 */
private val NoOpMonthHandler: (LongWeekendMonth) -> Unit = {}
private val NoOpWeekendHandler: (LongWeekendMonth, LongWeekend) -> Unit = { _, _ -> }
private val NoOpDayHandler: (LongWeekendMonth, LongWeekend, LongWeekendDay) -> Unit = { _, _, _ -> }

/**
 * Several of these no-ops share a signature. Each composable names its own one as its default, and
 * none of them does anything when called.
 */
private val NoOpMonthListener: (LongWeekendMonth) -> Unit = {
    // no op
}
private val NoOpWeekendListener: (LongWeekendMonth, LongWeekend) -> Unit = { _, _ ->
    // no op
}
private val NoOpDayListener: (LongWeekendMonth, LongWeekend, LongWeekendDay) -> Unit = { _, _, _ ->
    // no op
}

private val NoOpDayClickListener: (LongWeekendMonth, LongWeekend, LongWeekendDay) -> Unit = { _, _, _ ->
    // no op
}
/**
 * This is YearView's default day callback; the other composables use their own equivalents.
 */
private val NoOpDayConsumer: (LongWeekendMonth, LongWeekend, LongWeekendDay) -> Unit = { _, _, _ ->
    // no op
}

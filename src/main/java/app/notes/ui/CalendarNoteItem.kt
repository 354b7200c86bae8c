/*
 * Draws one clickable note row with a reminder icon beside a column holding the formatted date,
 * the note text and a countdown. Constraint references stack each text below the one before it,
 * aligned to the date's start edge, and a tap passes the whole note to onClick.
 */
package app.notes.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.android.gms.internal.ads.kn0
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import formatting.DateFormatter
import java.util.Locale
import w1.c_2

@Composable
internal fun CalendarNoteItem(calendarNotes2: CalendarNotes2, locale: Locale, onClick: (CalendarNotes2) -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .clickable { onClick(calendarNotes2) }
    ) {
        // Only the date is anchored to the parent top. The icon aligns to the date's top, and the
        // notes and countdown hang below the date.
        val (iconRef, dateRef, notesRef, countdownRef) = createRefs()
        // The first image is used only when the reminder is enabled, supported, and the note's
        // date is after latestReminderPossible. The tint checks the same conditions without the
        // enabled flag, so a supported but disabled reminder gets the second image with the first
        // tint.
        Icon(
            modifier = Modifier
                .constrainAs(iconRef) {
                    top.linkTo(dateRef.top)
                    start.linkTo(parent.start)
                },
            imageVector = if (calendarNotes2.isReminderEnabled && calendarNotes2.isReminderFunctionSupported && calendarNotes2.calendar.after(calendarNotes2.latestReminderPossible)) bw.d0_2.i() else e1.w0_2.d(),
            contentDescription = null,
            tint = if (calendarNotes2.isReminderFunctionSupported && calendarNotes2.calendar.after(
                    calendarNotes2.latestReminderPossible
                )
            ) MaterialTheme.colors.n() else e1.y_2.h
        )
        // The date uses the localized list pattern string and the locale passed in by the caller.
        Text(
            modifier = Modifier
                .constrainAs(dateRef) {
                    top.linkTo(parent.top)
                    start.linkTo(iconRef.end)
                },
            text = DateFormatter.format(
                calendarNotes2.calendar, LocalStrings.getString(
                    R.string.holiday_list_item_date_format_pattern
                ), locale
            ),
            fontSize = kn0.v(12),
            color = c_2.a(
                R.color.text_secondary
            ),
        )
        Text(
            modifier = Modifier
                .constrainAs(notesRef) {
                    top.linkTo(dateRef.bottom)
                    start.linkTo(dateRef.start)
                },
            fontSize = kn0.v(14),
            text = calendarNotes2.notes,
            color = c_2.a(
                R.color.text_primary
            )
        )
        // The countdown text is built from the current composition's Android context.
        Text(
            modifier = Modifier
                .constrainAs(countdownRef) {
                    top.linkTo(notesRef.bottom)
                    start.linkTo(notesRef.start)
                },
            text = calendarNotes2.getCountdownText(LocalContext.current),
            fontSize = kn0.v(12),
            color = c_2.a(
                R.color.text_secondary
            ),
        )
    }
}

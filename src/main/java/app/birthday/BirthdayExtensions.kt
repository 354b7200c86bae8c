package app.birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday

import dateutils.DateUtils

import java.time.DateTimeException
import java.time.LocalDate
import java.time.temporal.ChronoUnit

import java.util.Calendar

/**
 * Extension function to convert a Birthday to a Calendar.
 *
 * @return The Calendar for the birthday's date key, or null.
 */
fun Birthday.toCalendar(): Calendar? {
    return DateUtils.parseDateKey(dateKey)
}

/**
 * Calculates the next occurrence of this birthday, handling February 29th
 * by defaulting to March 1st in non-leap years.
 *
 * @return LocalDate of the next occurrence.
 */
fun Birthday.nextOccurrence(): LocalDate {
    // An unparseable dateKey yields today, so daysUntil returns 0 for it.
    val calendar = this.toCalendar() ?: return LocalDate.now()

    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1  // Calendar is 0-indexed
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val today = LocalDate.now()

    // Try to create a date in the current year
    var nextDate = try {
        // java.time throws here for 29 February in a non-leap year, e.g. it becomes 1 March.
        LocalDate.of(currentYear, month, day)
    } catch (e: DateTimeException) {
        // Handle February 29th in non-leap years by defaulting to March 1st
        if (e.message?.contains("not a leap year") == true) {
            // This relies on the exception text that java.time uses for leap-year failures.
            LocalDate.of(currentYear, 3, 1)
        } else {
            // For other invalid dates, use the previous day
            LocalDate.of(currentYear, month, day - 1)
        }
    }

    // If the date in the current year has already passed, get it for next year
    if (nextDate.isBefore(today)) {
        nextDate = try {
            // A birthday whose date has passed moves to next year, so the result is at most a year
            // ahead.
            LocalDate.of(currentYear + 1, month, day)
        } catch (e: DateTimeException) {
            // Handle February 29th in non-leap years by defaulting to March 1st
            if (e.message?.contains("not a leap year") == true) {
                LocalDate.of(currentYear + 1, 3, 1)
            } else {
                // For other invalid dates, use the previous day
                LocalDate.of(currentYear + 1, month, day - 1)
            }
        }
    }

    return nextDate
}

/**
 * Calculates how many days until this birthday occurs.
 *
 * @return Number of days until the next occurrence of this birthday.
 */
fun Birthday.daysUntil(): Long {
    val today = LocalDate.now()
    val nextOccurrence = this.nextOccurrence()
    // Never negative, because nextOccurrence never returns a day before today.
    return ChronoUnit.DAYS.between(today, nextOccurrence)
}

/**
 * Checks if a birthday has already passed in the current year.
 *
 * @return true if the birthday has already occurred this year, false otherwise
 */
fun Birthday.hasPassed(): Boolean {
    // An unparseable dateKey counts as already passed.
    val calendar = this.toCalendar() ?: return true
    val month = calendar.get(Calendar.MONTH) + 1  // Calendar is 0-indexed
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val today = LocalDate.now()

    // Use current year to determine if this date has passed already
    val currentYear = today.year

    return try {
        val birthdayDate = LocalDate.of(currentYear, month, day)
        // False on the birthday itself, because isBefore excludes today.
        birthdayDate.isBefore(today)
    } catch (e: DateTimeException) {
        // Handle February 29th in non-leap years by defaulting to March 1st
        if (e.message?.contains("not a leap year") == true) {
            LocalDate.of(currentYear, 3, 1).isBefore(today)
        } else {
            // For other invalid dates, use the previous day
            LocalDate.of(currentYear, month, day - 1).isBefore(today)
        }
    }
}

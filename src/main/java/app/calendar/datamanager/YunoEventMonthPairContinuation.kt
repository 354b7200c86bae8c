/*
 * Packs year and month as a Pair, year first, for destructuring.
 */
package app.calendar.datamanager

internal fun toYearMonthPair(year: Int, month: Int): Pair<Int, Int> = Pair(first = year, second = month)

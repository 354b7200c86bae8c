package utils

/** Reads a year range setting such as "2024-2028". */
object YearRangeUtils {
    /** The first and last year of [range]; a single year gives it twice. */
    fun parseYearRange(range: String): IntArray {
        val years = range.split("-").map { it.trim().toInt() }
        return intArrayOf(years.first(), years.last())
    }
}

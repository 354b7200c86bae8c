package interactiveitems

/** The kinds of pages of the interactive calendar, by MainScreenActionItem type: months (1), long weekends (2, special ones 3). */
enum class InteractiveCategory(val types: Set<Int>) {
    MONTHS(setOf(1)),
    LONG_WEEKENDS(setOf(2, 3)),
    ;

    companion object {
        fun of(type: Int): InteractiveCategory = entries.first { type in it.types }
    }
}

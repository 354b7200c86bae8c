package quickaccess

/** The home layout's quick-access cards. */
enum class QuickAccessType {
    SEE_YEAR,
    SETUP_SCHEDULE_FOR_YEAR,
    SETUP_HOLIDAY_LIST,
    SEE_HOLIDAY,
    SEE_ALL_HOLIDAYS,
    SETUP_NOTE_IN_CALENDAR,
    SETUP_NOTE_FOR_HOLIDAY,
}

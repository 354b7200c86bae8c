package zn

/**
 * The routes of the main screen's navigation graph (MainNavHost); a is the route, to which the
 * parameterized routes append their pattern.
 */
sealed class a_2(val a: String) {
    /** The birthdays. */
    object a_3 : a_2("birthdays")

    /** The calendar settings (account settings store). */
    object b_2 : a_2("calendar-settings")

    /** The holidays of a year, and of a date in it. */
    object d_2 : a_2("holidays")

    /** The reminder section (account settings store). */
    object e_2 : a_2("account-preferences")

    /** The interactive calendar of a year and month (or long weekend), and of a day. */
    object f_2 : a_2("calendar")

    /** The start route: the scaffold with the tabs and the drawer. */
    object g_2 : a_2("main")

    /** The notes of a year, and of a date in it. */
    object h_2 : a_2("notes")

    /** The reminder settings (reminder store). */
    object i_2 : a_2("reminder-settings")

    /** The reminder settings opened with a message (reminder store). */
    object j_2 : a_2("reminder")
}

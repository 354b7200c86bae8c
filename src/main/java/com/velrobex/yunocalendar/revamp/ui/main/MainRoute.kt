package com.velrobex.yunocalendar.revamp.ui.main

/**
 * The routes of the main screen's navigation graph (MainNavHost); the parameterized routes append
 * their pattern to route.
 */
sealed class MainRoute(val route: String) {
    /** The birthdays. */
    object Birthdays : MainRoute("birthdays")

    /** The calendar settings (account settings store). */
    object CalendarSettings : MainRoute("calendar-settings")

    /** The holidays of a year, and of a date in it. */
    object Holidays : MainRoute("holidays")

    /** The reminder section (account settings store). */
    object AccountPreferences : MainRoute("account-preferences")

    /** The interactive calendar of a year and month (or long weekend), and of a day. */
    object Calendar : MainRoute("calendar")

    /** The start route: the scaffold with the tabs and the drawer. */
    object Main : MainRoute("main")

    /** The notes of a year, and of a date in it. */
    object Notes : MainRoute("notes")

    /** The reminder settings (reminder store). */
    object ReminderSettings : MainRoute("reminder-settings")

    /** The reminder settings opened with a message (reminder store). */
    object Reminder : MainRoute("reminder")
}

package app.calendar.repo

import android.content.Context
import com.velrobex.irelandcalendar.R

/**
 * Each key is rebuilt from a string resource on every call, so a Context is needed. Keys made by
 * the same builder share a value type. The first-day and layout keys use the same builder as the
 * string-valued cloud version key.
 */
class PreferenceKeys {

    companion object {

        fun birthdayIconKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_calendar_show_birthday_icon))

        fun festivalImageKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_calendar_show_festival_image))

        fun moonPhaseKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_calendar_show_moon_phase))

        fun noteIconKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_calendar_show_note_icon))

        fun personalEventsIconKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_calendar_show_personal_events_icon))

        fun reminderOnOffKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_reminder_on_off))

        /**
         * Built with an Any type parameter, so the compiler does not check the type stored under
         * this key.
         */
        fun reminderTimeKey(context: Context) =
            f4.d_2.a_2<Any>(context.getString(R.string.key_pref_reminder_time))

        fun upcomingBirthdaysKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_home_screen_show_upcoming_birthdays))

        fun upcomingFestivalsKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_home_screen_show_upcoming_festivals))

        fun upcomingNotesKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_home_screen_show_upcoming_notes))

        fun upcomingPersonalEventsKey(context: Context) =
            ak.a_2.c(context.getString(R.string.key_pref_home_screen_show_upcoming_personal_events))

        fun firstDayOfWeekKey(context: Context) =
            ak.a_2.C(context.getString(R.string.key_pref_calendar_first_day_of_week))

        /**
         * Read and written as text; setCalendarStyle converts the Int style to a String first.
         */
        fun layoutOrientationKey(context: Context) =
            ak.a_2.C(context.getString(R.string.key_pref_calendar_layout_orientation))

        /**
         * The three day-count keys share one builder, separate from the toggle keys above.
         */
        fun reminderDaysKey(context: Context) =
            ak.a_2.D(context.getString(R.string.key_pref_reminder_days_to_remind))

        fun reminderBirthdayDaysKey(context: Context) =
            ak.a_2.D(context.getString(R.string.key_pref_reminder_days_to_remind_birthdays))

        fun reminderNotesDaysKey(context: Context) =
            ak.a_2.D(context.getString(R.string.key_pref_reminder_days_to_remind_notes))
    }

}

/*
 * Binds one Calendar to a selection callback as a no-argument action.
 */
package app.birthday

import java.util.Calendar

class CalendarCallbackAction(
    private val calendar: Calendar,
    private val onCalendarSelected: (Calendar) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCalendarSelected(calendar)
    }
}

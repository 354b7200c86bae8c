/*
 * Saves one date with a whole list of birthday names in a single call to DataManagerImpl's room
 * database helper.
 */
package app.calendar.datamanager

import java.util.Calendar

class SaveBirthdayWithNameListContinuation(
    private val dataManagerImpl: DataManagerImpl,
    private val calendar: Calendar,
    private val birthdayNameList: List<String>
) {
    suspend operator fun invoke() {
        dataManagerImpl.roomDbHelper.saveBirthday(calendar, birthdayNameList)
    }
}

/*
 * Suspend storage operations for cached birthdays: bulk insert, read all, and clear.
 */
package birthday

import com.velrobex.calendardatamodel.model.birthday.BirthdayCache

interface BirthdayCacheDao {
    suspend fun insertAll(birthdays: Array<BirthdayCache>)

    suspend fun getAllBirthdays(): List<BirthdayCache>

    suspend fun clearAll()
}

/*
 * Birthday storage access. The suspend methods give one-shot reads and writes, while the Flow
 * methods keep emitting, for the whole list or a single id.
 */
package birthday

import com.velrobex.calendardatamodel.model.birthday.Birthday
import kotlinx.coroutines.flow.Flow

interface BirthdayDao {
    suspend fun insertBirthdays(birthdays: ArrayList<Birthday>)

    suspend fun updateAll(vararg users: Birthday)

    suspend fun getAll(): List<Birthday>

    fun getBirthdaysFlow(): Flow<List<Birthday>>

    /**
     * The element is nullable, so the flow can emit null for an id with no stored birthday.
     */
    fun observeBirthday(birthdayId: String): Flow<Birthday?>

    suspend fun getBirthdayById(birthdayId: String): Birthday?

    suspend fun deleteById(birthdayId: String)

    suspend fun getBirthdaysByName(name: String): List<Birthday>
}

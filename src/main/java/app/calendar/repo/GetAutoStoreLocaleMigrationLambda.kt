/*
 * Reads the boolean stored under the key "autoStoreLocaleMigration" from a preferences snapshot,
 * returning false when that key is absent.
 */
package app.calendar.repo

import datastore.Prefs
import prefkeys.PrefKeys

class GetAutoStoreLocaleMigrationLambda(
    private val repository: LocalDataRepositoryImpl
) : suspend (Prefs) -> Boolean {
    override suspend fun invoke(prefs: Prefs): Boolean {
        val prefKey = PrefKeys.booleanKey("autoStoreLocaleMigration")
        return prefs.get(prefKey) ?: false
    }
}

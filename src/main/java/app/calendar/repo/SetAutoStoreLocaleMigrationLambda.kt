/*
 * Sets the boolean key "autoStoreLocaleMigration" in mutable preferences from the enable flag, the
 * same key GetAutoStoreLocaleMigrationLambda reads back.
 */
package app.calendar.repo

import com.google.android.gms.internal.ads.r41
import datastore.MutablePrefs
import prefkeys.PrefKeys

class SetAutoStoreLocaleMigrationLambda(
    private val enable: Boolean
) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        val prefKey = PrefKeys.booleanKey("autoStoreLocaleMigration")
        r41.d(enable, prefs, prefKey)
    }
}

/*
 * Stores the given accounts string in mutable preferences under the string key
 * UNSELECTED_CALENDAR_ACCOUNTS.
 */
package app.calendar.repo

import datastore.MutablePrefs
import prefkeys.PrefKeys

class SetUnselectedAccountsLambda(
    private val accounts: String
) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        val prefKey = PrefKeys.stringKey("UNSELECTED_CALENDAR_ACCOUNTS")
        prefs.set(prefKey, accounts)
    }
}

/*
 * Declares a repository with one account-settings flow getter and twenty suspend setters for
 * options 01 to 20: eighteen setters take a Boolean and two, options 08 and 13, take an Int.
 */
package app.calendar.repo

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import flow.DataFlow

/**
 * Stores local settings and exposes the account settings.
 */
interface LocalDataRepository {
    /**
     * Not a suspend function, unlike every setter, so it can be called outside a coroutine.
     */
    fun getAccountSettingsFlow(): DataFlow<AccountSettings>

    suspend fun setOption01(option01: Boolean)

    suspend fun setOption02(option02: Boolean)

    suspend fun setOption03(value: Boolean)

    suspend fun setOption04(value: Boolean)

    suspend fun setOption05(value: Boolean)

    suspend fun setOption06(option06: Boolean)

    suspend fun setOption07(yesno: Boolean)

    /**
     * Takes an Int rather than a Boolean, as does setOption13.
     */
    suspend fun setOption08(option08: Int)

    suspend fun setOption09(yesno: Boolean)

    suspend fun setOption10(yesno: Boolean)

    suspend fun setOption11(flagged: Boolean)

    suspend fun setOption12(value: Boolean)

    suspend fun setOption13(option13: Int)

    suspend fun setOption14(value: Boolean)

    suspend fun setOption15(option15: Boolean)

    suspend fun setOption16(option16: Boolean)

    suspend fun setOption17(option17: Boolean)

    suspend fun setOption18(option18: Boolean)

    suspend fun setOption19(value: Boolean)

    suspend fun setOption20(option20: Boolean)
}

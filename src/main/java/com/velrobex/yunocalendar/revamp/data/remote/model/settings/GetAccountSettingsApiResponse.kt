package com.velrobex.yunocalendar.revamp.data.remote.model.settings

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

/** The account settings stored with the account service. */
data class GetAccountSettingsApiResponse(val accountSettings: AccountSettings)

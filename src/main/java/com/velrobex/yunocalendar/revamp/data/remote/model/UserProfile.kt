package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

/**
 * The signed-in user's profile as the account API returns it, cached on the device: the API
 * token, how the user signed in, and whether ads are shown to the user.
 */
@Serializable
data class UserProfile(
    val token: String = "",
    val loginMethod: String? = null,
    val showAds: Boolean = true,
)

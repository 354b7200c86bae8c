package com.velrobex.yunocalendar.revamp.data.remote.model.login

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

/** The answer to a login: the session token and the user's profile. */
data class LoginApiResponse(val token: String, val userProfile: UserProfile)

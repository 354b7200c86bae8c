package com.velrobex.yunocalendar.revamp.data.remote.model

/** The profile fields a user can change. */
data class UpdateUserProfile(val name: String?, val birthDate: String?)

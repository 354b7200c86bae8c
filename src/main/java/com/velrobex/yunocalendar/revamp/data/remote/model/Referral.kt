package com.velrobex.yunocalendar.revamp.data.remote.model

/** The user's referral code. */
data class Referral(val code: String)

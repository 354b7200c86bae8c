package com.velrobex.yunocalendar.revamp.data.remote.model.exception

/** The account service refused the request's credentials. */
class AuthorisationException(message: String? = null) : Exception(message)

package com.velrobex.yunocalendar.revamp.data.remote.model.exception

/** The account service answered with an error. */
class MyApiException(message: String? = null) : Exception(message)

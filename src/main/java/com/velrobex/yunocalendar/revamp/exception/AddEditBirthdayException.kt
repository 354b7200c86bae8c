package com.velrobex.yunocalendar.revamp.exception

/** A birthday could not be added or changed: the day already holds that name. */
class AddEditBirthdayException(message: String) : Exception(message)

package com.velrobex.yunocalendar.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * When and with which build the app was first installed, and the id of this install (a device id,
 * or a random id). Kept as JSON in the preferences and in its own store.
 */
@Serializable
data class InstallationRecord(
    var id: String? = null,
    val installationTimestamp: Long = 0L,
    val buildNumber: Int = -1,
    val subscribedToCalendars: Boolean = false,
    val automaticallyDowngradeCalendar: Boolean = false,
) {
    constructor(deviceId: String?, installationTimestamp: Long, buildNumber: Int, subscribedToCalendars: Boolean) :
        this(deviceId, installationTimestamp, buildNumber, subscribedToCalendars, false)

    /** When the app was first opened (installed), in milliseconds. */
    val firstOpenDate: Long get() = installationTimestamp

    /** The build number of the first install. */
    val firstVersionNumber: Int get() = buildNumber

    fun setDeviceId(deviceId: String?) {
        id = deviceId
    }

    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun fromJson(text: String): InstallationRecord = json.decodeFromString(serializer(), text)
    }
}

/*
 * Persists a single installation record in a DataStore and exposes it as a flow in which read
 * errors become null. Writes replace the stored value wholesale. Creation builds a fresh record
 * from the clock, a random UUID and the package build number, then writes it through the same
 * setter.
 */
package app.calendar.repo

import android.content.Context
import android.content.pm.PackageManager
import androidx.datastore.core.DataStore
import com.velrobex.yunocalendar.model.InstallationRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.IOException
import java.util.UUID

class InstallationRecordRepositoryImpl(
    private val context: Context,
    private val installationRecordDataStore: DataStore<InstallationRecord?>,
) : InstallationRecordRepository {
    // a read error is printed and emitted as null, anything else is rethrown
    val installationRecordFlow: Flow<InstallationRecord?> =
        installationRecordDataStore.data.catch<InstallationRecord?> { exception ->
            if (exception !is IOException) throw exception
            exception.printStackTrace()
            emit(null)
        }

    override suspend fun setInstallationRecord(installationRecord: InstallationRecord) {
        // The transform ignores the current value, so any previous record is overwritten.
        installationRecordDataStore.updateData { installationRecord }
    }

    /**
     * Blocks the calling thread until the flow's first emission is available.
     */
    override fun getInstallationRecord(): InstallationRecord?
            = runBlocking { installationRecordFlow.first() }

    override suspend fun createInstallationRecord() {
        val timestamp = System.currentTimeMillis()
        // Stays -1 when the lookup of the app's own package fails.
        var buildNo = -1
        try {
            @Suppress("DEPRECATION")
            buildNo = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Each call generates a new UUID, so calling it again replaces the earlier identity and
        // timestamp.
        val installationRecord = InstallationRecord(
            id = UUID.randomUUID().toString(),
            installationTimestamp = timestamp,
            buildNumber = buildNo,
            subscribedToCalendars = true,
            automaticallyDowngradeCalendar = false,
        )

        setInstallationRecord(
            installationRecord
        )
    }
}

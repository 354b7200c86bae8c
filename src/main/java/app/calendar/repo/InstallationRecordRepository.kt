/*
 * A contract for one stored installation record, with a suspending write and create and a
 * non-suspending read that returns null when the record is absent.
 */
package app.calendar.repo

import com.velrobex.yunocalendar.model.InstallationRecord

interface InstallationRecordRepository {
    suspend fun setInstallationRecord(installationRecord: InstallationRecord)

    fun getInstallationRecord(): InstallationRecord?
    suspend fun createInstallationRecord()
}

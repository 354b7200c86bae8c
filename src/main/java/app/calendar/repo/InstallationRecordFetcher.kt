/*
 * Suspends for the repository flow's first value: the stored installation record, or null if it is
 * absent or unreadable.
 */
package app.calendar.repo

import com.velrobex.yunocalendar.model.InstallationRecord
import kotlinx.coroutines.flow.first

class InstallationRecordFetcher(
    private val repository: InstallationRecordRepositoryImpl,
) {
    suspend fun fetch(): InstallationRecord? = repository.installationRecordFlow.first()
}

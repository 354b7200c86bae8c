/*
 * Checks that the installation record store is empty until createInstallationRecord runs. The
 * created record must have an id, calendar subscription turned on and a positive first-open date,
 * and InstallationRecordFetcher must return an equal record.
 */
package app.calendar.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallationRecordRepositoryImplTest {

    @Test
    fun noRecordUntilOneIsCreated() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = InstallationRecordRepositoryImpl(context, context.installationRecordDataStore)
        assertNull(repository.getInstallationRecord())

        repository.createInstallationRecord()
        val record = repository.getInstallationRecord()
        assertNotNull(record!!.id)
        assertTrue(record.subscribedToCalendars)
        assertTrue(record.firstOpenDate > 0)
        // assertEquals uses the record's equals, so the fetcher must return a record equal to the
        // stored one.
        assertEquals(record, InstallationRecordFetcher(repository).fetch())
    }
}

/*
 * Lets DataStore hold a nullable installation record as JSON text. A null record is written as
 * zero bytes, and zero bytes are read back as null. Text that cannot be parsed is raised as
 * CorruptionException.
 */
package app.calendar.repo

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.velrobex.yunocalendar.model.InstallationRecord
import kotlinx.serialization.SerializationException
import java.io.InputStream
import java.io.OutputStream

/**
 * The installation record as JSON; a store never written holds no record (null).
 */
object InstallationRecordSerializer : Serializer<InstallationRecord?> {
    override val defaultValue: InstallationRecord? = null

    override suspend fun readFrom(input: InputStream): InstallationRecord? {
        val text = input.readBytes().decodeToString()
        // Keeps the round trip with writeTo, which stores a null record as an empty string;
        // without this, that empty file would be handed to the parser.
        if (text.isEmpty()) return null
        try {
            return InstallationRecord.fromJson(text)
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read the installation record", e)
        } catch (e: IllegalArgumentException) {
            throw CorruptionException("Cannot read the installation record", e)
        }
    }

    override suspend fun writeTo(t: InstallationRecord?, output: OutputStream) {
        output.write((t?.toJson() ?: "").encodeToByteArray())
    }
}

/**
 * DataStore of the installation record (InstallationRecordRepositoryImpl).
 */
val Context.installationRecordDataStore: DataStore<InstallationRecord?> by dataStore(
    "installation_record.json",
    InstallationRecordSerializer,
)

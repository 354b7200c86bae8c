package app.calendar.repo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import java.io.IOException

/**
 * The region chosen to show, kept in the app-state store (Context.otherSharedPreferencesDataStore)
 * as the region's JSON under "regionToShowDataKey", the key the settings screen writes in the
 * older preferences and the store carries over. Only the stored id counts: the region is the
 * default region with that id.
 */
class RegionDataRepositoryImpl(
    private val otherSharedPreferencesDataStore: DataStore<Preferences>,
) : RegionDataRepository {

    override fun getRegionFlow(): Flow<Region?> =
        otherSharedPreferencesDataStore.data
            .catch { exception -> if (exception is IOException) emit(emptyPreferences()) else throw exception }
            .map { preferences ->
                preferences[REGION_TO_SHOW]?.takeIf { it.isNotEmpty() }?.let { Region.regionIdToRegion(Region.fromJson(it).id) }
            }

    /**
     * A null region removes the choice.
     */
    override suspend fun saveRegion(region: Region?) {
        otherSharedPreferencesDataStore.edit { preferences ->
            if (region == null) preferences.remove(REGION_TO_SHOW) else preferences[REGION_TO_SHOW] = region.toJson()
        }
    }

    /**
     * Blocks the calling thread until the store is read.
     */
    override fun getRegionToShow(): Region? = runBlocking { RegionToShowLambda(this@RegionDataRepositoryImpl)() }

    private companion object {
        val REGION_TO_SHOW = stringPreferencesKey("regionToShowDataKey")
    }
}

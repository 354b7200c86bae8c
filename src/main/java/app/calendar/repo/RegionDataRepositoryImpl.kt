package app.calendar.repo

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The region the calendar shows, kept as the region's JSON under "regionToShowDataKey" in the
 * app-state store (migrated from the package-named preferences the settings screen wrote). Only
 * the stored id counts: the region is looked up among the default regions by it.
 */
class RegionDataRepositoryImpl(private val context: Context) : RegionDataRepository {
    private val regionKey = stringPreferencesKey("regionToShowDataKey")

    override fun getRegionFlow(): Flow<Region?> =
        context.otherSharedPreferencesDataStore.data.map { preferences ->
            preferences[regionKey]?.let { Region.regionIdToRegion(Region.fromJson(it).id) }
        }

    override suspend fun saveRegion(region: Region?) {
        context.otherSharedPreferencesDataStore.edit { preferences ->
            if (region == null) preferences.remove(regionKey) else preferences[regionKey] = region.toJson()
        }
    }

    /** The region to show now (blocks until the store has been read). */
    override fun getRegionToShow(): Any? = runBlocking { getRegionFlow().first() }
}

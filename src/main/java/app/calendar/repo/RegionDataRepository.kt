package app.calendar.repo

import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.Flow

/**
 * Region values may be null both when read and when saved.
 */
interface RegionDataRepository {
    // Flow of the region to show
    fun getRegionFlow(): Flow<Region?>

    // Save region
    suspend fun saveRegion(region: Region?)

    fun getRegionToShow(): Any?
}

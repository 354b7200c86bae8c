/*
 * Returns the first region emitted by the repository's flow, suspending until one arrives; the
 * result may be null.
 */
package app.calendar.repo

import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.flow.first

class RegionToShowLambda(
    private val regionRepository: RegionDataRepositoryImpl,

) {
    suspend operator fun invoke(): Region? =
        regionRepository.getRegionFlow().first()
}

/*
 * Pairs a nullable data result with a zoom state, returning both unchanged.
 */
package interactive

import app.calendar.datamanager.DataResult

class LongWeekendFlowCombiner {
    suspend operator fun invoke(
        result: DataResult<Any>?,
        zoomState: ZoomState
    ): Pair<DataResult<Any>?, ZoomState> {
        return Pair(result, zoomState)
    }
}

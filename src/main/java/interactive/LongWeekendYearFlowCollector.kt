/*
 * Emits one status result for a year's long-weekend data, then the data manager's result or the
 * failure.
 */
package interactive

import app.calendar.datamanager.DataResult
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.Interactive2ViewModel
import kotlinx.coroutines.flow.FlowCollector

class LongWeekendYearFlowCollector(
    private val year: Int,
    private val viewModel: Interactive2ViewModel,
    private val region: String?,
    private val forceRefresh: Boolean
) {
    suspend fun collect(collector: FlowCollector<DataResult<Any>>) {
        // Emit the initial state before fetching
        collector.emit(DataResult<Any>(3, null, null))

        try {
            // Fetch data from data manager
            val data = viewModel.dataManager.updateReminder(year, region ?: "", forceRefresh)
            collector.emit(DataResult.success(data) as DataResult<Any>)
        } catch (exception: Exception) {
            // A caught exception is emitted as a failure result, so the collector receives it
            // rather than the exception being thrown.
            collector.emit(DataResult.failure(exception))
        }
    }
}

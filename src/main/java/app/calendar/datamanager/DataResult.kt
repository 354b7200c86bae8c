/*
 * Wraps an outcome as a status plus either data or an exception. The factories fill only the
 * matching field and leave the other null, so check status before reading.
 */
package app.calendar.datamanager

data class DataResult<T>(
        val status: Status,
        val data: T? = null,
        val exception: Exception? = null) {
    companion object {
        fun <T> success(data: T) : DataResult<T>{
            return DataResult(
                    status = Status.SUCCESS,
                    data = data)
        }

        fun <T> failure(exception: Exception) : DataResult<T>{
            return DataResult(
                    status = Status.FAILURE,
                    exception = exception)
        }
    }
}

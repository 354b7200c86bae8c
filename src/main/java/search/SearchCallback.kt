package search

/** A search's results: a failure, or the query as it changes. */
interface SearchCallback {
    fun onFailure(error: Throwable?)

    fun onQueryChanged(query: String?)
}

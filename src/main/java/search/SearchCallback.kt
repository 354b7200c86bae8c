package search

/** Told of a failed search and of each change of the query. */
interface SearchCallback {
    fun onFailure(error: Throwable?)

    fun onQueryChanged(query: String?)
}

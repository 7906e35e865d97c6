/*
 * Fetches the next page of manga search results from a link already given by the server. It
 * publishes them with the link to the page after, or reports a failure; as a suspend function it
 * must be called from a coroutine.
 */
package app.search

import app.net.api.Result
import com.norreno.mangajap.adapters.MangaJapAdapter

suspend fun SearchViewModel.loadMoreManga(nextLink: String) {
    mutableState.value = SearchViewModel.SearchState.LoadingMore

    val response = repository.loadMoreManga(nextLink)

    // LoadingMore is shown first, then replaced by MangaLoaded or LoadMoreFailed.
    mutableState.value = try {
        when (response) {
            is Result.Success -> {
                // Each item is marked for the manga search layout; a missing pageInfo or next link
                // becomes "", so callers can test for an empty string to know no pages remain.
                SearchViewModel.SearchState.MangaLoaded(response.body.data!!
                    .map { it.setTypeLayout(MangaJapAdapter.Type.MANGA_SEARCH); it },
                    response.body.pageInfo?.next ?: "")
            }
            is Result.Failure -> SearchViewModel.SearchState.LoadMoreFailed(response)
        }
    } catch (e: Exception) {
        SearchViewModel.SearchState.LoadMoreFailed(Result.Failure.Exception(e))
    }
}

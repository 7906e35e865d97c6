/*
 * Saves a new anime entry through the repository and shows Searching while the request runs. On
 * success it attaches the returned entry to the given anime and reports EntryCreated(true);
 * otherwise it reports EntryFailed.
 */
package app.search

import app.net.api.Result
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.AnimeEntry

suspend fun SearchViewModel.createAnimeEntry(entry: AnimeEntry, anime: Anime) {
    mutableState.value = SearchViewModel.SearchState.Searching

    val response = repository.createAnimeEntry(entry)

    mutableState.value = try {
        when (response) {
            is Result.Success -> {
                // If data is null this throws before the assignment, so the anime keeps its old
                // entry and the state becomes EntryFailed.
                anime.animeEntry = response.body.data!!
                SearchViewModel.SearchState.EntryCreated(true)
            }

            is Result.Failure -> SearchViewModel.SearchState.EntryFailed(response)
        }
    } catch (e: Exception) {
        SearchViewModel.SearchState.EntryFailed(Result.Failure.Exception(e))
    }
}

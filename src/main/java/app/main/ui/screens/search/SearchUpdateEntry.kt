/*
 * Sends an anime entry's changes from the search screen and reports through the view model's
 * mutableState: Searching while the request runs, then EntryCreated(true) with the returned entry
 * stored on the anime, or EntryFailed.
 */
package app.main.ui.screens.search

import app.net.api.Result
import app.search.SearchViewModel
import app.search.SearchViewModel.SearchState
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.AnimeEntry

/**
 * Sends the changes of a result's entry; the anime holds the entry as the server returns it.
 */
suspend fun SearchUpdateEntry(viewModel: SearchViewModel, animeEntry: AnimeEntry, anime: Anime) {
    viewModel.mutableState.value = SearchState.Searching
    val response = viewModel.repository.updateAnimeEntry(animeEntry.id, animeEntry.updateJson())
    viewModel.mutableState.value = try {
        when (response) {
            is Result.Success -> {
                // A null data throws here and ends up as EntryFailed with an Exception failure.
                anime.animeEntry = response.body.data!!
                SearchState.EntryCreated(true)
            }
            is Result.Failure -> SearchState.EntryFailed(response)
        }
    } catch (e: Exception) {
        SearchState.EntryFailed(Result.Failure.Exception(e))
    }
}

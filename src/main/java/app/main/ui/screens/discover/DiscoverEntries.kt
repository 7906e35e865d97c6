package app.main.ui.screens.discover

import app.discover.update.DiscoverViewModel
import app.discover.update.DiscoverViewModel.DiscoverState
import app.net.api.Result
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.AnimeEntry

/**
 * Creates the entry of an anime shown on discover; the anime holds it once it is created.
 */
suspend fun DiscoverAddEntry(viewModel: DiscoverViewModel, animeEntry: AnimeEntry, anime: Anime) =
    viewModel.saveEntry(anime) { viewModel.repository.createAnimeEntry(animeEntry) }

/**
 * Sends the changes of an anime's entry; the anime holds the entry as the server returns it.
 */
suspend fun DiscoverUpdateEntry(viewModel: DiscoverViewModel, animeEntry: AnimeEntry, anime: Anime) =
    viewModel.saveEntry(anime) { viewModel.repository.updateAnimeEntry(animeEntry.id, animeEntry.updateJson()) }

/**
 * Adding and updating both go through here: Updating is posted before the request, then Updated or
 * Error.
 */
private suspend fun DiscoverViewModel.saveEntry(anime: Anime, request: suspend () -> Result<AnimeEntry>) {
    mutableState.value = DiscoverState.Updating
    val result = request()
    mutableState.value = try {
        when (result) {
            is Result.Success -> {
                // The anime takes the entry only when the success has data; otherwise data!!
                // throws and the state becomes Error.
                anime.animeEntry = result.body.data!!
                DiscoverState.Updated(true)
            }
            is Result.Failure -> DiscoverState.Error(result)
        }
    } catch (e: Exception) {
        DiscoverState.Error(Result.Failure.Exception(e))
    }
}

/*
 * Sends the entry's updateJson under its id as part of the adding flow, ending in
 * SuccessUpdatingForAdding or FailedUpdating.
 */
package app.anime.viewmodel

import com.norreno.mangajap.models.AnimeEntry
import app.net.api.Result

internal suspend fun AnimeViewModel.updateAddingAnimeEntryCoroutine(animeEntry: AnimeEntry) {
    // The request matches updateAnimeEntryCoroutine, and only the Adding states differ, which lets
    // observers tell the two flows apart.
    state.value = AnimeViewModel.UiState.Adding
    val result = repository.updateAnimeEntry(animeEntry.id, animeEntry.updateJson())
    state.value = try {
        when (result) {
            is Result.Success -> AnimeViewModel.UiState.SuccessUpdatingForAdding(
                result.value.value!!
            )
            is Result.Failure -> AnimeViewModel.UiState.FailedUpdating(result)
        }
    } catch (e: Exception) {
        AnimeViewModel.UiState.FailedUpdating(Result.Failure.Exception(e))
    }
}

/*
 * Creates an anime entry through the repository, setting Adding and then either
 * SuccessUpdatingForAdding or FailedUpdating.
 */
package app.anime.viewmodel

import com.norreno.mangajap.models.AnimeEntry
import app.net.api.Result

internal suspend fun AnimeViewModel.createAddAnimeEntryCoroutine(animeEntry: AnimeEntry) {
    state.value = AnimeViewModel.UiState.Adding
    val result = repository.createAnimeEntry(animeEntry)
    // A null payload in a success result makes !! throw, and the catch reports that as
    // FailedUpdating.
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

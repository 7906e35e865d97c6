/*
 * Sends the entry's updateJson under its id, setting Updating and then SuccessUpdating with the
 * returned entry or FailedUpdating.
 */
package app.anime.viewmodel

import com.norreno.mangajap.models.AnimeEntry
import app.net.api.Result

internal suspend fun AnimeViewModel.updateAnimeEntryCoroutine(animeEntry: AnimeEntry) {
    state.value = AnimeViewModel.UiState.Updating
    val result = repository.updateAnimeEntry(animeEntry.id, animeEntry.updateJson())
    // A null returned entry throws at !!, and the catch reports it as FailedUpdating.
    state.value = try {
        when (result) {
            is Result.Success -> AnimeViewModel.UiState.SuccessUpdating(
                result.value.value!!
            )
            is Result.Failure -> AnimeViewModel.UiState.FailedUpdating(result)
        }
    } catch (e: Exception) {
        AnimeViewModel.UiState.FailedUpdating(Result.Failure.Exception(e))
    }
}

/*
 * Loads one anime by id with anime-entry and episodes as request parameters, setting Loading and
 * then SuccessLoading or FailedLoading.
 */
package app.anime.viewmodel

import com.norreno.mangajap.models.Anime
import app.net.RequestParams
import app.net.api.Result

internal suspend fun AnimeViewModel.getAnimeCoroutine(animeId: String) {
    state.value = AnimeViewModel.UiState.Loading
    val result = repository.getAnime(animeId, RequestParams(listOf("anime-entry", "episodes")))
    // A null anime in a success result throws at !!, and the catch turns that into FailedLoading.
    state.value = try {
        when (result) {
            is Result.Success -> AnimeViewModel.UiState.SuccessLoading(result.value.value!!)
            is Result.Failure -> AnimeViewModel.UiState.FailedLoading(result)
        }
    } catch (e: Exception) {
        AnimeViewModel.UiState.FailedLoading(Result.Failure.Exception(e))
    }
}

/*
 * Extends MangaViewModel with a coroutine that creates a manga entry through the repository. It
 * publishes each step on the model's shared _state: LoadingForAdding first, then
 * SuccessUpdatingForAdding or FailedUpdating.
 */
package app.manga.viewmodel

import androidx.lifecycle.viewModelScope
import com.norreno.mangajap.models.MangaEntry
import app.net.api.Result
import kotlinx.coroutines.launch

fun MangaViewModel.createMangaEntry(mangaEntry: MangaEntry) = viewModelScope.launch {
    // Set before the suspending call, so observers see the adding flow start.
    _state.value = MangaViewModel.ViewState.LoadingForAdding

    val result = repository.createMangaEntry(mangaEntry)
    // A Success without data is caught here and reported as FailedUpdating.
    _state.value = try {
        when (result) {
            is Result.Success -> MangaViewModel.ViewState.SuccessUpdatingForAdding(result.value.data!!)
            is Result.Failure -> MangaViewModel.ViewState.FailedUpdating(result)
        }
    } catch (e: Exception) {
        MangaViewModel.ViewState.FailedUpdating(Result.Failure.Exception(e))
    }
}

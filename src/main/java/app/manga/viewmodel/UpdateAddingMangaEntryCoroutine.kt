/*
 * Extends MangaViewModel with a coroutine that sends an entry's updateJson to the repository. It
 * announces LoadingForAdding and then SuccessUpdatingForAdding or FailedUpdating, so these states
 * differ from those of updateMangaEntry, which starts from Initial.
 */
package app.manga.viewmodel

import androidx.lifecycle.viewModelScope
import com.norreno.mangajap.models.MangaEntry
import app.net.api.Result
import kotlinx.coroutines.launch

fun MangaViewModel.updateAddingMangaEntry(mangaEntry: MangaEntry) = viewModelScope.launch {
    _state.value = MangaViewModel.ViewState.LoadingForAdding

    val result = repository.updateMangaEntry(mangaEntry.id, mangaEntry.updateJson())
    // A result without data throws, which is caught and reported as FailedUpdating.
    _state.value = try {
        when (result) {
            is Result.Success -> MangaViewModel.ViewState.SuccessUpdatingForAdding(result.value.data!!)
            is Result.Failure -> MangaViewModel.ViewState.FailedUpdating(result)
        }
    } catch (e: Exception) {
        MangaViewModel.ViewState.FailedUpdating(Result.Failure.Exception(e))
    }
}

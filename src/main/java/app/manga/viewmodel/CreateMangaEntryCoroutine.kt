package app.manga.viewmodel

import androidx.lifecycle.viewModelScope
import com.norreno.mangajap.models.MangaEntry
import app.net.api.Result
import kotlinx.coroutines.launch

fun MangaViewModel.createMangaEntry(mangaEntry: MangaEntry) = viewModelScope.launch {
    _state.value = MangaViewModel.ViewState.LoadingForAdding

    // Its failure state is FailedUpdating, shared with updates; there is no separate failed-adding
    // state.
    val result = repository.createMangaEntry(mangaEntry)
    // A null or non-MangaEntry type on Success is caught here and reported as FailedUpdating.
    _state.value = try {
        when (result) {
            is Result.Success -> MangaViewModel.ViewState.SuccessUpdatingForAdding(result.value.type!! as MangaEntry)
            is Result.Failure -> MangaViewModel.ViewState.FailedUpdating(result)
        }
    } catch (e: Exception) {
        MangaViewModel.ViewState.FailedUpdating(Result.Failure.ExceptionFailure(e))
    }
}

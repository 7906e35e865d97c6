/*
 * Holds the screen state for one manga in a LiveData and changes it from coroutines in
 * viewModelScope. Each coroutine sets a starting state, awaits an ApiRepository call, then sets a
 * success or failure state. Loading goes from Loading to SuccessLoading or FailedLoading, while
 * updates end in SuccessUpdating or FailedUpdating. A Success whose data is null, or any exception
 * thrown while choosing the state, becomes a Failure.Exception. Extension functions in sibling
 * files share _state and repository.
 */
package app.manga.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.MangaEntry
import app.repository.ApiRepository
import app.net.RequestParams
import app.net.api.Result
import kotlinx.coroutines.launch

class MangaViewModel : ViewModel() {

    val repository = ApiRepository.getInstance()

    /**
     * Public and mutable so the adding extension functions can write to it; state exposes the same
     * object read-only.
     */
    val _state: MutableLiveData<ViewState> = MutableLiveData(ViewState.Initial)
    val state: LiveData<ViewState> = _state

    sealed class ViewState {
        object Initial : ViewState()
        object Loading : ViewState()
        object LoadingForAdding : ViewState()
        data class SuccessLoading(val manga: Manga) : ViewState()
        data class FailedLoading(val error: Result.Failure) : ViewState()
        data class SuccessUpdating(val mangaEntry: MangaEntry) : ViewState()
        data class SuccessUpdatingForAdding(val mangaEntry: MangaEntry) : ViewState()
        data class FailedUpdating(val error: Result.Failure) : ViewState()
    }

    /** Loads the manga with the signed-in user's entry and its volumes. */
    fun getManga(id: String) = viewModelScope.launch {
        _state.value = ViewState.Loading
        // Asks the API to include the entry and the volumes with the manga.
        val result = repository.getManga(id, RequestParams(listOf("manga-entry", "volumes")))
        _state.value = try {
            when (result) {
                is Result.Success -> ViewState.SuccessLoading(result.value.data!!)
                is Result.Failure -> ViewState.FailedLoading(result)
            }
        } catch (e: Exception) {
            ViewState.FailedLoading(Result.Failure.Exception(e))
        }
    }

    /** Takes the manga out of the library: its entry stays, marked as not added. */
    fun deleteManga(mangaEntry: MangaEntry?) {
        // Changes the passed entry in place before its updateJson is sent; a null entry makes both
        // lines do nothing.
        mangaEntry?.putAdd(false)
        mangaEntry?.let { updateMangaEntry(it) }
    }

    fun updateMangaEntry(mangaEntry: MangaEntry) = viewModelScope.launch {
        _state.value = ViewState.Initial

        val result = repository.updateMangaEntry(mangaEntry.id, mangaEntry.updateJson())
        // The try covers a Success without data: it becomes FailedUpdating instead of crashing
        // the coroutine.
        _state.value = try {
            when (result) {
                is Result.Success -> ViewState.SuccessUpdating(result.value.data!!)
                is Result.Failure -> ViewState.FailedUpdating(result)
            }
        } catch (e: Exception) {
            ViewState.FailedUpdating(Result.Failure.Exception(e))
        }
    }
}

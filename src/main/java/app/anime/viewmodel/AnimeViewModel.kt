/*
 * Holds the state of one anime screen and publishes it as LiveData. The four public methods each
 * launch a coroutine, written as an extension function in this package. Each coroutine first sets
 * a busy state and then a result state on the shared state field. Calls can overlap, so whichever
 * finishes last sets the final value.
 */
package app.anime.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.AnimeEntry
import app.repository.ApiRepository
import app.net.api.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnimeViewModel : ViewModel() {

    val repository = ApiRepository.getInstance()

    /**
     * Loading, Updating and Adding mark work in progress, and each has its own success state. Both
     * adding paths report errors through FailedUpdating.
     */
    sealed class UiState {
        object Loading : UiState()
        data class FailedLoading(val error: Result.Failure) : UiState()
        data class SuccessLoading(val anime: Anime) : UiState()

        object Updating : UiState()
        data class SuccessUpdating(val animeEntry: AnimeEntry) : UiState()
        data class FailedUpdating(val error: Result.Failure) : UiState()

        object Adding : UiState()
        data class SuccessUpdatingForAdding(val animeEntry: AnimeEntry) : UiState()
    }

    /**
     * Starts as Loading so observers show progress before getAnime runs. It stays public and
     * mutable because the extension coroutines write it, while observers read it through uiState.
     */
    val state = MutableLiveData<UiState>(UiState.Loading)
    val uiState: LiveData<UiState> = state

    // Each call launches a coroutine in viewModelScope that publishes its progress to state
    fun getAnime(id: String): Job = viewModelScope.launch { getAnimeCoroutine(id) }
    fun createAddAnimeEntry(animeEntry: AnimeEntry): Job = viewModelScope.launch { createAddAnimeEntryCoroutine(animeEntry) }
    fun updateAddingAnimeEntry(animeEntry: AnimeEntry): Job = viewModelScope.launch { updateAddingAnimeEntryCoroutine(animeEntry) }
    fun updateAnimeEntry(animeEntry: AnimeEntry): Job = viewModelScope.launch { updateAnimeEntryCoroutine(animeEntry) }
}

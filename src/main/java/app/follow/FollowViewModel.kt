/*
 * Holds the follow screen's state in LiveData and starts paging coroutines. The extension
 * functions in this package write UiState values to mutableState, and observers read them through
 * the read-only state.
 */
package app.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.api.Result
import app.repository.ApiRepository
import com.norreno.mangajap.adapters.MangaJapAdapter
import kotlinx.coroutines.launch

class FollowViewModel : ViewModel() {

    val repository = ApiRepository.getInstance()

    /**
     * First-page states and load-more states are separate types, so observers can tell a failed
     * first load from a failed next page.
     */
    sealed class UiState {
        object Loading : UiState()
        data class FailedLoading(val error: Result.Failure) : UiState()
        data class SuccessLoading(
            val followList: List<MangaJapAdapter.AdapterItem>,
            val nextLink: String
        ) : UiState()
        object LoadingMore : UiState()
        data class FailedLoadingMore(val error: Result.Failure) : UiState()
        data class SuccessLoadingMore(
            val followList: List<MangaJapAdapter.AdapterItem>,
            val nextLink: String
        ) : UiState()
    }

    /**
     * Starts as Loading, so an observer sees a loading state before any request has run.
     */
    val mutableState: MutableLiveData<UiState> =
        MutableLiveData(UiState.Loading)
    val state: LiveData<UiState> = mutableState

    /**
     * The coroutine is tied to viewModelScope. nextLink should come from the last SuccessLoading
     * or SuccessLoadingMore, and it is empty when that page had no next link.
     */
    fun nextFollowersPage(nextLink: String) = viewModelScope.launch { loadMoreFollowers(nextLink) }

    fun nextFollowingPage(nextLink: String) = viewModelScope.launch { loadMoreFollowing(nextLink) }
}

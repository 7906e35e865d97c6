/*
 * Loads the reviews of an anime or a manga and reports progress through one LiveData state. Each
 * loader launches in viewModelScope, sets Loading, and asks the repository for the reviews with
 * the "user" relation included. It then replaces the state with SuccessLoading holding the
 * reviews, or FailedLoading holding the failure. Both loaders write to the same state, so when
 * calls overlap, the result that arrives last is the one shown.
 */
package app.review.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.RequestParams
import app.net.api.Result
import app.repository.ApiRepository
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.Review
import kotlinx.coroutines.launch

class ReviewsViewModel : ViewModel() {

    private val repository = ApiRepository.getInstance()

    /**
     * Starts as Loading, so observers see a loading state before any fetch has been requested.
     */
    private val mutableState = MutableLiveData<ReviewsState>(ReviewsState.Loading)
    val state: LiveData<ReviewsState> = mutableState

    /**
     * Sealed, so a when over ReviewsState must handle Loading, SuccessLoading and FailedLoading.
     */
    sealed class ReviewsState {
        object Loading: ReviewsState()
        data class SuccessLoading(val reviews: List<Review>): ReviewsState()
        data class FailedLoading(val error: Result.Failure): ReviewsState()
    }

    /**
     * Returns the launched Job, which the caller may cancel; the coroutine also ends when the
     * ViewModel is cleared.
     */
    fun getAnimeReviews(animeId: String) = viewModelScope.launch {
        mutableState.value = ReviewsState.Loading

        val response = repository.fetchAnimeReviews(
            entityId = animeId,
            params = RequestParams(listOf("user"))
        )

        // Any error while reading the response is reported as a failed state
        mutableState.value = try {
            when (response) {
                is Result.Success -> {
                    // A null data list throws here and is caught below as FailedLoading;
                    // setTypeLayout changes each review in place, and map keeps the same objects.
                    ReviewsState.SuccessLoading(response.body.data!!
                        .map { it.setTypeLayout(MangaJapAdapter.Type.REVIEW); it })
                }
                is Result.Failure -> ReviewsState.FailedLoading(response)
            }
        } catch (e: Exception) {
            ReviewsState.FailedLoading(Result.Failure.Exception(e))
        }
    }

    /**
     * Follows the same steps as getAnimeReviews but calls the manga reviews endpoint.
     */
    fun getMangaReviews(mangaId: String) = viewModelScope.launch {
        mutableState.value = ReviewsState.Loading

        val response = repository.fetchMangaReviews(
            entityId = mangaId,
            params = RequestParams(listOf("user"))
        )

        // Any error while reading the response is reported as a failed state
        mutableState.value = try {
            when (response) {
                is Result.Success -> {
                    ReviewsState.SuccessLoading(response.body.data!!
                        .map { it.setTypeLayout(MangaJapAdapter.Type.REVIEW); it })
                }
                is Result.Failure -> ReviewsState.FailedLoading(response)
            }
        } catch (e: Exception) {
            ReviewsState.FailedLoading(Result.Failure.Exception(e))
        }
    }
}

/*
 * Loads a review for editing and saves it as a new or updated record, reporting progress through
 * one LiveData of ReviewSaveState. Loading and saving have separate state variants, so the screen
 * can tell a failed fetch from a failed save. Each method sets Loading or Saving and awaits
 * ApiRepository inside viewModelScope. It then maps Result.Success to the success variant and
 * Result.Failure to the matching failure.
 */
package app.review.save

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.RequestParams
import app.net.api.Result
import app.repository.ApiRepository
import com.norreno.mangajap.models.Review
import kotlinx.coroutines.launch

class ReviewSaveViewModel : ViewModel() {

    private val repository = ApiRepository.getInstance()

    /**
     * Starts as Loading, so the screen shows progress before getReview has run.
     */
    private val mutableState = MutableLiveData<ReviewSaveState>(ReviewSaveState.Loading)
    val state: LiveData<ReviewSaveState> = mutableState

    sealed class ReviewSaveState {
        object Loading : ReviewSaveState()
        data class SuccessLoading(val review: Review) : ReviewSaveState()
        data class FailedLoading(val error: Result.Failure) : ReviewSaveState()

        object Saving : ReviewSaveState()
        data class SuccessSaving(val review: Review) : ReviewSaveState()
        data class FailedSaving(val error: Result.Failure) : ReviewSaveState()
    }


    fun createReview(review: Review) {
        viewModelScope.launch {
            mutableState.value = ReviewSaveState.Saving

            val res = repository.createReview(review)

            // Only the mapping is inside the try, so a success whose data is null fails at the !!
            // and becomes FailedSaving with Result.Failure.Exception.
            mutableState.value = try {
                when (res) {
                    is Result.Success -> ReviewSaveState.SuccessSaving(res.body.data!!)
                    is Result.Failure -> ReviewSaveState.FailedSaving(res)
                }
            } catch (e: Exception) {
                ReviewSaveState.FailedSaving(Result.Failure.Exception(e))
            }
        }
    }

    fun getReview(reviewId: String?) {
        viewModelScope.launch {
            mutableState.value = ReviewSaveState.Loading

            // Here the repository call sits inside the try as well, so an exception it throws is
            // also turned into FailedLoading.
            mutableState.value = try {
                // Without an id there is nothing to fetch: start from an empty review
                if (reviewId == null)
                    ReviewSaveState.SuccessLoading(Review())
                else {
                    val res = repository.getReview(reviewId, RequestParams())
                    when (res) {
                        is Result.Success -> ReviewSaveState.SuccessLoading(res.body.data!!)
                        is Result.Failure -> ReviewSaveState.FailedLoading(res)
                    }
                }
            } catch (e: Exception) {
                ReviewSaveState.FailedLoading(Result.Failure.Exception(e))
            }
        }
    }

    fun updateReview(review: Review) {
        viewModelScope.launch {
            mutableState.value = ReviewSaveState.Saving

            // Passes the review's id, the body built by updateJson and the method name PATCH to
            // the repository.
            val res = repository.updateReview(review.id, review.updateJson(), "PATCH")

            mutableState.value = try {
                when (res) {
                    is Result.Success -> ReviewSaveState.SuccessSaving(res.body.data!!)
                    is Result.Failure -> ReviewSaveState.FailedSaving(res)
                }
            } catch (e: Exception) {
                ReviewSaveState.FailedSaving(Result.Failure.Exception(e))
            }
        }
    }

}

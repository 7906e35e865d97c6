package app.follow

import app.net.RequestParams
import app.net.api.Result
import com.norreno.mangajap.adapters.MangaJapAdapter

/**
 * Fetches the first following page for userId and publishes the result on mutableState. The order
 * is Loading first, then SuccessLoading with FOLLOWING-tagged items and the next link, or
 * FailedLoading.
 */
suspend fun FollowViewModel.getFollowing(userId: String) {

    mutableState.value = FollowViewModel.UiState.Loading

    val params = RequestParams(listOf("followed"))

    val result = repository.getFollowing(userId, params)

    mutableState.value = try {
        if (result is Result.Success) FollowViewModel.UiState.SuccessLoading(
            result.response.data!!.map {
                it.typeLayout = MangaJapAdapter.Type.FOLLOWING
                it
            },
            result.response.pageInfo?.next ?: ""
        ) else FollowViewModel.UiState.FailedLoading(
            result as Result.Failure
        )
    } catch (e: Exception) {
        FollowViewModel.UiState.FailedLoading(
            Result.Failure.Exception(e)
        )
    }
}

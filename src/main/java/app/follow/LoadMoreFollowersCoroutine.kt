package app.follow

import app.net.api.Result
import com.norreno.mangajap.adapters.MangaJapAdapter

/**
 * Loads the followers page at nextLink into the load-more states, LoadingMore and then
 * SuccessLoadingMore or FailedLoadingMore. The first-page state is not touched.
 */
suspend fun FollowViewModel.loadMoreFollowers(nextLink: String) {

    mutableState.value = FollowViewModel.UiState.LoadingMore

    val result = repository.loadMore(nextLink)

    mutableState.value = try {
        if (result is Result.Success) FollowViewModel.UiState.SuccessLoadingMore(
            result.response.data!!.map {
                // Uses the same FOLLOWERS tag as getFollowers, so appended rows match the first
                // page.
                it.typeLayout = MangaJapAdapter.Type.FOLLOWERS
                it
            },
            result.response.pageInfo?.next ?: ""
        ) else FollowViewModel.UiState.FailedLoadingMore(
            result as Result.Failure
        )
    } catch (e: Exception) {
        FollowViewModel.UiState.FailedLoadingMore(
            Result.Failure.Exception(e)
        )
    }
}

/*
 * Handles a pull-to-refresh on the reviews list by asking the fragment's view model to reload
 * reviews for the current media. The fragment's mediaType chooses which request to make, and
 * mediaId supplies the id. If either is still null, an uninitialized-property exception is thrown
 * instead of loading.
 */
package app.review.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norreno.mangajap.fragments.reviews.ReviewsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReviewsFragment fragment;

    public ReviewsRefreshListener(ReviewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Both fields are read when the gesture fires, so a refresh uses whatever media the
        // fragment holds at that moment.
        ReviewsFragment reviewsFragment = this.fragment;
        ReviewsFragment.ReviewsType reviewsType = reviewsFragment.mediaType;
        if (reviewsType != null) {
            // Ordinal 0 loads manga reviews and ordinal 1 anime reviews; any other ordinal
            // returns without loading, leaving the refresh indicator as it is.
            int ordinal = reviewsType.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    ReviewsViewModel viewModel = reviewsFragment.getViewModel();
                    String mediaId = reviewsFragment.mediaId;
                    if (mediaId != null) {
                        viewModel.getAnimeReviews(mediaId);
                        return;
                    } else {
                        // The helper always throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mediaId");
                        throw null;
                    }
                }
                return;
            }
            // Ordinal 0 falls through to here and requests manga reviews.
            ReviewsViewModel viewModel = reviewsFragment.getViewModel();
            String mediaId = reviewsFragment.mediaId;
            if (mediaId != null) {
                viewModel.getMangaReviews(mediaId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mediaId");
                throw null;
            }
        } else {
            // A refresh before mediaType is set throws rather than loading a default.
            Intrinsics.throwUninitializedPropertyAccessException("mediaType");
            throw null;
        }
    }
}

/*
 * Requests the next page of the follow list that the fragment shows, as long as the fragment still
 * has a next link. It reaches the fragment through the FollowScrollAction that posted it.
 */
package app.follow;

import com.norreno.mangajap.fragments.follow.FollowFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreFollowRunnable implements Runnable {
    public final FollowScrollAction target;

    public LoadMoreFollowRunnable(FollowScrollAction followScrollAction) {
        this.target = followScrollAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // An empty next link means there is no further page, so nothing is requested.
        if (!Intrinsics.areEqual(this.target.fragment.getNextLink(), "")) {
            FollowFragment.FollowType followType = this.target.fragment.followType;
            if (followType != null) {
                // The enum position picks the list. Ordinal 0 loads followers, 1 loads following,
                // and any other ordinal does nothing, so reordering FollowType would swap the two.
                int ordinal = followType.ordinal();
                if (ordinal == 0) {
                    FollowViewModel viewModel = this.target.fragment.getViewModel();
                    String nextLink = this.target.fragment.getNextLink();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(nextLink, "nextLink");
                    viewModel.nextFollowersPage(nextLink);
                } else if (ordinal == 1) {
                    FollowViewModel viewModel = this.target.fragment.getViewModel();
                    String nextLink = this.target.fragment.getNextLink();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(nextLink, "nextLink");
                    viewModel.nextFollowingPage(nextLink);
                }
            } else {
                // Reached when followType was never set. The call throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("followType");
                throw null;
            }
        }
    }
}

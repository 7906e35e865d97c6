/*
 * Runnable posted by UsersPageLoader. When the view queue runs it, it asks the search view model
 * for the users page at the fragment's stored next-page link. It skips the request when that link
 * is the empty string.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class UsersNextPageTask implements Runnable {
    public final UsersPageLoader loader;

    public UsersNextPageTask(UsersPageLoader loader) {
        this.loader = loader;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        if (!Intrinsics.areEqual(loader.host.fragment.userNextPage, "")) {
            SearchViewModel viewModel = loader.host.fragment.getViewModel();
            String nextLink = loader.host.fragment.userNextPage;
            // Launches the request for the next page
            viewModel.nextUsersPage(nextLink);
        }
    }
}

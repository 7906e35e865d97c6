/*
 * Runnable posted by AnimePageLoader. When the view queue runs it, it asks the search view model
 * for the anime page at the fragment's stored next-page link. It skips the request when that link
 * is the empty string.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeNextPageTask implements Runnable {
    public final AnimePageLoader loader;

    public AnimeNextPageTask(AnimePageLoader loader) {
        this.loader = loader;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        if (!Intrinsics.areEqual(loader.host.fragment.animeNextPage, "")) {
            SearchViewModel viewModel = loader.host.fragment.getViewModel();
            String nextLink = loader.host.fragment.animeNextPage;
            // Launches the request for the next page
            viewModel.nextAnimePage(nextLink);
        }
    }
}

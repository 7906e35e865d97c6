/*
 * Runnable posted by MangaPageLoader. When the view queue runs it, it asks the search view model
 * for the manga page at the fragment's stored next-page link. It skips the request when that link
 * is the empty string.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class MangaNextPageTask implements Runnable {
    public final MangaPageLoader loader;

    public MangaNextPageTask(MangaPageLoader loader) {
        this.loader = loader;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        if (!Intrinsics.areEqual(loader.host.fragment.mangaNextPage, "")) {
            SearchViewModel viewModel = loader.host.fragment.getViewModel();
            String nextLink = loader.host.fragment.mangaNextPage;
            // Launches the request for the next page
            viewModel.nextMangaPage(nextLink);
        }
    }
}

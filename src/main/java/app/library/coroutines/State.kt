package app.library.coroutines

import app.net.api.Result
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.MangaEntry

/**
 * The library screen's state: its first or a next page loading or loaded (with the link of the page
 * after it, empty on the last), an entry updated, or a failure.
 */
sealed class State {
    object Loading : State()
    data class Loaded(val items: List<MangaJapAdapter.AdapterItem>, val nextLink: String) : State()
    /**
     * LoadingMore and LoadedMore belong to a following page, after a first Loaded.
     */
    object LoadingMore : State()
    data class LoadedMore(val items: List<MangaJapAdapter.AdapterItem>, val nextLink: String) : State()
    data class Updated(val entry: MangaEntry) : State()
    data class Error(val failure: Result.Failure) : State()
}

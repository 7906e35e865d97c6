package app.library.coroutines

import app.net.api.Result
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.MangaEntry

/**
 * The library screen's state: its list loading or loaded, an entry updated, or a failure.
 */
sealed class State {
    object Loading : State()
    data class Loaded(val items: List<MangaJapAdapter.AdapterItem>) : State()
    data class Updated(val entry: MangaEntry) : State()
    data class Error(val failure: Result.Failure) : State()
}

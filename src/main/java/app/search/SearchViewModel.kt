/*
 * Keeps one LiveData of SearchState that the searches, paging and request actions write to, so the
 * screen observes a single stream of outcomes. The shown actions that post states first post a
 * progress state (Loading, LoadingMore or Searching) and then replace it with a result or failure
 * state built from the repository's Result. The manga, anime and user searches share one generic
 * routine. It tags each returned item with an adapter layout type and passes on the next-page
 * link, or an empty string when there is none. That link is what the next*Page methods take to
 * fetch further pages. A missing response body becomes a failure state instead of an exception
 * escaping the coroutine.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.ui.screens.search.SearchUpdateEntry
import app.net.api.Result
import app.repository.ApiRepository
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.AnimeEntry
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.MangaEntry
import com.norreno.mangajap.models.Request
import com.norreno.mangajap.models.User
import kotlinx.coroutines.launch

/**
 * The search screen: manga, anime and users matching a query, page after page, and the entries
 * and requests made from the results.
 */
class SearchViewModel : ViewModel() {

    /**
     * Repository instance fetched once when the view model is built and used by the searches, user
     * paging and createRequest.
     */
    val repository = ApiRepository.getInstance()

    /**
     * Single writable state shared by all actions; each action overwrites it, so an inactive
     * observer sees only the latest outcome, not every step.
     */
    val mutableState = MutableLiveData<SearchState>()
    /**
     * Read-only view handed to the screen; it is the same object as mutableState, only upcast.
     */
    val searchState: LiveData<SearchState> = mutableState

    /**
     * States fall into three groups: first-page searches (Loading, *Searched, LoadFailed), further
     * pages (LoadingMore, *Loaded, LoadMoreFailed) and entry or request actions; nextPage is an
     * empty string when the server gave no next link.
     */
    sealed class SearchState {
        object Loading : SearchState()
        data class MangaSearched(val items: List<Manga>, val nextPage: String) : SearchState()
        data class AnimeSearched(val items: List<Anime>, val nextPage: String) : SearchState()
        data class UsersSearched(val items: List<User>, val nextPage: String) : SearchState()
        data class LoadFailed(val failure: Result.Failure) : SearchState()

        object LoadingMore : SearchState()
        data class MangaLoaded(val items: List<Manga>, val nextPage: String) : SearchState()
        data class AnimeLoaded(val items: List<Anime>, val nextPage: String) : SearchState()
        data class UsersLoaded(val items: List<User>, val nextPage: String) : SearchState()
        data class LoadMoreFailed(val failure: Result.Failure) : SearchState()

        /** An entry is being saved from a result. */
        object Searching : SearchState()
        data class EntryCreated(val created: Boolean) : SearchState()
        data class EntryFailed(val failure: Result.Failure) : SearchState()
        data class EntryAdded(val result: Request) : SearchState()
        data class Error(val failure: Result.Failure) : SearchState()
    }

    /** A blank query finds nothing without asking the server. */
    private fun <T : MangaJapAdapter.AdapterItem> search(
        query: String,
        type: MangaJapAdapter.Type,
        request: suspend () -> Result<List<T>>,
        searched: (List<T>, String) -> SearchState
    ) = viewModelScope.launch {
        // Loading is posted even for a blank query, so observers see Loading and then an empty
        // result.
        mutableState.value = SearchState.Loading
        if (query.isBlank()) {
            // Example: searchManga with the query "  " posts MangaSearched with no items and an
            // empty next page.
            mutableState.value = searched(listOf(), "")
            return@launch
        }
        val response = request()
        mutableState.value = try {
            // On success each item is given the layout type passed in, in place, and the next link
            // or "" goes to the state builder; a null data list throws on !! and the catch turns
            // it into LoadFailed.
            when (response) {
                is Result.Success -> searched(response.body.data!!.onEach { it.typeLayout = type }, response.body.pageInfo?.next ?: "")
                is Result.Failure -> SearchState.LoadFailed(response)
            }
        } catch (e: Exception) {
            SearchState.LoadFailed(Result.Failure.Exception(e))
        }
    }

    /**
     * The layout type tags the items for the adapter and the lambda picks the state class, so the
     * three searches differ only in these arguments.
     */
    fun searchManga(query: String) =
        search(query, MangaJapAdapter.Type.MANGA_SEARCH, { repository.searchManga(query) }) { items, next -> SearchState.MangaSearched(items, next) }

    fun searchAnime(query: String) =
        search(query, MangaJapAdapter.Type.ANIME_SEARCH, { repository.searchAnime(query) }) { items, next -> SearchState.AnimeSearched(items, next) }

    fun searchUsers(query: String) =
        search(query, MangaJapAdapter.Type.USER_SEARCH, { repository.searchUsers(query) }) { items, next -> SearchState.UsersSearched(items, next) }

    /**
     * Launched in viewModelScope, so the load is cancelled when the view model is cleared.
     */
    fun nextMangaPage(nextLink: String) = viewModelScope.launch { loadMoreManga(nextLink) }

    fun nextAnimePage(nextLink: String) = viewModelScope.launch { loadMoreAnime(nextLink) }

    /**
     * Takes a next link from an earlier UsersSearched or UsersLoaded state; it posts LoadingMore,
     * then UsersLoaded with items tagged USER_SEARCH like the first page, or LoadMoreFailed,
     * including when data is null.
     */
    fun nextUsersPage(nextLink: String) = viewModelScope.launch {
        mutableState.value = SearchState.LoadingMore
        val response = repository.loadMoreUsers(nextLink)
        mutableState.value = try {
            when (response) {
                is Result.Success -> SearchState.UsersLoaded(
                    response.body.data!!.onEach { it.typeLayout = MangaJapAdapter.Type.USER_SEARCH }, response.body.pageInfo?.next ?: ""
                )
                is Result.Failure -> SearchState.LoadMoreFailed(response)
            }
        } catch (e: Exception) {
            SearchState.LoadMoreFailed(Result.Failure.Exception(e))
        }
    }

    fun addAnimeEntry(entry: AnimeEntry, anime: Anime) = viewModelScope.launch { createAnimeEntry(entry, anime) }

    fun addMangaEntry(entry: MangaEntry, manga: Manga) = viewModelScope.launch { createMangaEntry(entry, manga) }

    /**
     * Builds a SearchUpdateEntry from this view model, the entry and the anime inside the
     * coroutine; this method posts no state itself.
     */
    fun updateAnimeEntry(entry: AnimeEntry, anime: Anime) = viewModelScope.launch { SearchUpdateEntry(this@SearchViewModel, entry, anime) }

    /** Asks for a media to be added to the catalogue. */
    fun createRequest(request: Request) = viewModelScope.launch {
        mutableState.value = SearchState.Searching
        val response = repository.createRequest(request)
        // Success carries the Request the server returned, not the one passed in; a null data list
        // becomes EntryFailed through the catch.
        mutableState.value = try {
            when (response) {
                is Result.Success -> SearchState.EntryAdded(response.body.data!!)
                is Result.Failure -> SearchState.EntryFailed(response)
            }
        } catch (e: Exception) {
            SearchState.EntryFailed(Result.Failure.Exception(e))
        }
    }
}

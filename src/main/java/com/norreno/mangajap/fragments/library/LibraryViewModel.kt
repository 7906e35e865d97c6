/*
 * Fetches a library list for LibraryFragment and publishes each step as a State in a LiveData.
 * load and nextPage first post Loading or LoadingMore, then ask ApiRepository for the entries that
 * match the LibraryType. loaded then turns the Result into the state the fragment reads.
 */
package com.norreno.mangajap.fragments.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.coroutines.State
import app.library.coroutines.UpdateMangaEntryCoroutine
import app.net.api.Result
import app.repository.ApiRepository
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.MangaEntry
import kotlinx.coroutines.launch

/**
 * A user's manga or anime list, or favourites.
 */
class LibraryViewModel : ViewModel() {

    val repository = ApiRepository.getInstance()

    val state = MutableLiveData<State>()

    fun load(userId: String, libraryType: LibraryFragment.LibraryType) = viewModelScope.launch {
        state.value = State.Loading
        val result = when (libraryType) {
            LibraryFragment.LibraryType.MangaList -> repository.getMangaEntries(userId, "manga-library")
            LibraryFragment.LibraryType.MangaFavoritesList -> repository.getMangaEntries(userId, "manga-favorites")
            LibraryFragment.LibraryType.AnimeList -> repository.getAnimeEntries(userId, "anime-library")
            LibraryFragment.LibraryType.AnimeFavoritesList -> repository.getAnimeEntries(userId, "anime-favorites")
        }
        state.value = loaded(result, false)
    }

    /** Loads the page a next link points to, appended to the list. */
    fun nextPage(nextLink: String, libraryType: LibraryFragment.LibraryType) = viewModelScope.launch {
        state.value = State.LoadingMore
        val result = when (libraryType) {
            // A next link already points at its own list, so a list and the favourites of the same
            // kind share one loader.
            LibraryFragment.LibraryType.MangaList, LibraryFragment.LibraryType.MangaFavoritesList -> repository.loadMoreMangaEntries(nextLink)
            LibraryFragment.LibraryType.AnimeList, LibraryFragment.LibraryType.AnimeFavoritesList -> repository.loadMoreAnimeEntries(nextLink)
        }
        state.value = loaded(result, true)
    }

    /**
     * Tags each item MANGA_LIBRARY if it is a MangaEntry and ANIME_LIBRARY otherwise. A missing
     * next link becomes an empty string, which the fragment takes as the last page. A success with
     * null data throws inside the try and comes back as State.Error.
     */
    private fun loaded(result: Result<List<MangaJapAdapter.AdapterItem>>, more: Boolean): State = try {
        when (result) {
            is Result.Success -> {
                val items = result.body.data!!.onEach {
                    it.typeLayout = if (it is MangaEntry) MangaJapAdapter.Type.MANGA_LIBRARY else MangaJapAdapter.Type.ANIME_LIBRARY
                }
                val nextLink = result.body.pageInfo?.next ?: ""
                if (more) State.LoadedMore(items, nextLink) else State.Loaded(items, nextLink)
            }
            is Result.Failure -> State.Error(result)
        }
    } catch (e: Exception) {
        State.Error(Result.Failure.Exception(e))
    }

    /**
     * Runs in viewModelScope, so it is cancelled when this view model is cleared.
     */
    fun updateMangaEntry(entry: MangaEntry) = viewModelScope.launch { UpdateMangaEntryCoroutine(this@LibraryViewModel, entry) }
}

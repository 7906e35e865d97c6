/*
 * Drives the discover screen through one LiveData of DiscoverState. getDiscover issues five list
 * requests in turn, tags every item with the adapter layout it is drawn with, and publishes
 * Success or the first Failure. addEntry and updateEntry hand the view model to DiscoverAddEntry
 * and DiscoverUpdateEntry, which publish Updating, then Updated or Error, on the same LiveData.
 * Because both flows share one stream, an entry update replaces the loaded Success as the latest
 * state.
 */
package app.discover.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.ui.screens.discover.DiscoverAddEntry
import app.main.ui.screens.discover.DiscoverUpdateEntry
import app.net.api.Result
import app.repository.ApiRepository
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.AnimeEntry
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.MangaEntry
import com.norreno.mangajap.models.People
import kotlinx.coroutines.launch

/**
 * The discover screen: people, trending and recent manga and anime, and the entries changed from
 * its rows.
 */
class DiscoverViewModel : ViewModel() {

    /**
     * Public because the entry functions in DiscoverEntries call it through the view model.
     */
    val repository = ApiRepository.getInstance()

    /**
     * Public for the same reason: those functions set it directly, while the screen observes
     * state.
     */
    val mutableState = MutableLiveData<DiscoverState>()
    val state: LiveData<DiscoverState> = mutableState

    sealed class DiscoverState {
        object Loading : DiscoverState()
        data class Success(
            val items: List<People>,
            val trendingManga: List<Manga>,
            val trendingAnime: List<Anime>,
            val recentManga: List<Manga>,
            val recentAnime: List<Anime>
        ) : DiscoverState()
        data class Failure(val fail: Result.Failure) : DiscoverState()

        /** An entry changed from a row is being sent. */
        object Updating : DiscoverState()
        data class Updated(val updated: Boolean) : DiscoverState()
        data class Error(val result: Result.Failure) : DiscoverState()
    }

    /** Loads the whole screen; the first failed request fails it. */
    fun getDiscover() = viewModelScope.launch {
        mutableState.value = DiscoverState.Loading
        mutableState.value = try {
            val people = repository.getPeopleList()
            val trendingManga = repository.getMangaList("-popularity")
            val trendingAnime = repository.getAnimeList("-popularity")
            val recentManga = repository.getMangaList("-createdAt")
            val recentAnime = repository.getAnimeList("-createdAt")
            // The requests run one after another and are checked only once all five are done; the
            // first failure in list order wins, e.g. people succeeding and trending manga failing
            // gives that manga failure.
            val failure = listOf(people, trendingManga, trendingAnime, recentManga, recentAnime).firstOrNull { it is Result.Failure }
            if (failure != null) DiscoverState.Failure(failure as Result.Failure)
            else DiscoverState.Success(
                (people as Result.Success).body.data!!.onEach { it.typeLayout = MangaJapAdapter.Type.PEOPLE_DISCOVER },
                (trendingManga as Result.Success).body.data!!.onEach { it.typeLayout = MangaJapAdapter.Type.MANGA_TRENDING },
                (trendingAnime as Result.Success).body.data!!.onEach { it.typeLayout = MangaJapAdapter.Type.ANIME_TRENDING },
                (recentManga as Result.Success).body.data!!.onEach { it.typeLayout = MangaJapAdapter.Type.MANGA_TRENDING },
                (recentAnime as Result.Success).body.data!!.onEach { it.typeLayout = MangaJapAdapter.Type.ANIME_TRENDING }
            )
        } catch (e: Exception) {
            // Catches a null data at !! or an exception thrown by any of the requests, so the
            // screen leaves Loading.
            DiscoverState.Failure(Result.Failure.Exception(e))
        }
    }

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared.
     */
    fun addEntry(animeEntry: AnimeEntry, anime: Anime) = viewModelScope.launch { DiscoverAddEntry(this@DiscoverViewModel, animeEntry, anime) }

    fun updateEntry(animeEntry: AnimeEntry, anime: Anime) = viewModelScope.launch { DiscoverUpdateEntry(this@DiscoverViewModel, animeEntry, anime) }

    fun updateManga(mangaEntry: MangaEntry, manga: Manga) = viewModelScope.launch { updateMangaEntry(mangaEntry, manga) }
}

/*
 * Saves a new manga entry through the repository and shows Searching while the request runs. On
 * success it attaches the returned entry to the given manga and reports EntryCreated(true);
 * otherwise it reports EntryFailed.
 */
package app.search

import app.net.api.Result
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.MangaEntry

suspend fun SearchViewModel.createMangaEntry(entry: MangaEntry, manga: Manga) {
    mutableState.value = SearchViewModel.SearchState.Searching

    val response = repository.createMangaEntry(entry)

    mutableState.value = try {
        when (response) {
            is Result.Success -> {
                // If data is null this throws before the assignment, so the manga keeps its old
                // entry and the state becomes EntryFailed.
                manga.mangaEntry = response.body.data!!
                SearchViewModel.SearchState.EntryCreated(true)
            }

            is Result.Failure -> SearchViewModel.SearchState.EntryFailed(response)
        }
    } catch (e: Exception) {
        SearchViewModel.SearchState.EntryFailed(Result.Failure.Exception(e))
    }
}

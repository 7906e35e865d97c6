/*
 * Saves an edited manga entry through the repository and reports progress on the view model's
 * shared state: first Updating, then Updated(true) or Error.
 */
package app.discover.update

import app.net.api.Result
import app.discover.update.DiscoverViewModel.DiscoverState
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.MangaEntry

suspend fun DiscoverViewModel.updateMangaEntry(mangaEntry: MangaEntry, manga: Manga) {

    mutableState.value = DiscoverState.Updating

    val result = repository.updateMangaEntry(mangaEntry.id, mangaEntry.updateJson())

    mutableState.value = try {
        if (result is Result.Success) {
            // On success, the entry the server returns replaces the manga's entry. Null data
            // throws here and ends as an Error state.
            manga.mangaEntry = result.response.data!!
            DiscoverState.Updated(true)
        } else {
            DiscoverState.Error(result as Result.Failure)
        }
    } catch (e: Exception) {
        DiscoverState.Error(Result.Failure.Exception(e))
    }
}

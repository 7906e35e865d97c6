/*
 * Marks the library view model as loading, sends the entry's id and update JSON to the repository,
 * then publishes Updated or Error from the returned Result.
 */
package app.library.coroutines

import app.net.api.Result
import com.norreno.mangajap.fragments.library.LibraryViewModel
import com.norreno.mangajap.models.MangaEntry

suspend fun UpdateMangaEntryCoroutine(viewModel: LibraryViewModel, entry: MangaEntry) {
    viewModel.state.value = State.Loading
    val id = entry.getId()
    val properties = entry.updateJson()


    val result = viewModel.repository.updateMangaEntry(id, properties)
    viewModel.state.value = try {
        when (result) {
            is Result.Success -> {
                // A null value throws here, and the catch below turns it into an Error state.
                val value = result.data.value!!
                State.Updated(value)
            }
            is Result.Failure -> State.Error(result)
        }
    } catch (e: Exception) {
        State.Error(Result.Failure.Exception(e))
    }
}

/*
 * Loads one person through the repository and exposes the outcome as LiveData. load first posts
 * Loading, suspends on getPeople, then posts Loaded with the person or Error with the failure;
 * observers read liveState, and only this class writes state.
 */
package app.core.client.screens.people

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.api.Result
import app.repository.ApiRepository
import com.norreno.mangajap.models.People
import kotlinx.coroutines.launch

/**
 * A person's page: the person with their manga and anime staff.
 */
class PeopleViewModel : ViewModel() {

    private val repository = ApiRepository.getInstance()

    private val state = MutableLiveData<State>()
    val liveState: LiveData<State> = state

    sealed class State {
        object Loading : State()
        data class Loaded(val people: People) : State()
        data class Error(val failure: Result.Failure) : State()
    }

    fun load(id: String) = viewModelScope.launch {
        state.value = State.Loading
        val result = repository.getPeople(id)
        // A Success whose data is null throws at !!, and the catch turns that into an Exception
        // failure instead of leaving the screen on Loading.
        state.value = try {
            when (result) {
                is Result.Success -> State.Loaded(result.body.data!!)
                is Result.Failure -> State.Error(result)
            }
        } catch (e: Exception) {
            State.Error(Result.Failure.Exception(e))
        }
    }
}

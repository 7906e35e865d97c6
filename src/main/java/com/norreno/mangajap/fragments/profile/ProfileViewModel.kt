/*
 * Loads a profile together with the follow links between its user and the signed-in user, and
 * publishes every step as a State through one LiveData. getUser moves the state from Loading to
 * Loaded or LoadFailed. follow and unfollow share followAction, which moves it from FollowPending
 * to FollowUpdated or ActionFailed. updateAbout sends the changed about text and, on success,
 * reloads through getUser, so the screen then sees Loading and Loaded again. Each coroutine runs
 * in viewModelScope and sets the state through value.
 */
package com.norreno.mangajap.fragments.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.api.Result
import app.repository.ApiRepository
import com.norreno.mangajap.MangaJapApplication
import com.norreno.mangajap.models.Follow
import com.norreno.mangajap.models.User
import com.norreno.mangajap.utils.preferences.UserPreference
import kotlinx.coroutines.launch

/**
 * A profile: the user with their lists, and how they and the signed-in user follow each other.
 */
class ProfileViewModel : ViewModel() {

    private val repository = ApiRepository.getInstance()

    /**
     * Only this class writes the state; observers read it through state.
     */
    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    sealed class State {
        object Loading : State()
        data class Loaded(val user: User, val follow: Follow?, val followsYou: Follow?) : State()
        data class LoadFailed(val failure: Result.Failure) : State()
        object FollowPending : State()
        data class FollowUpdated(val follow: Follow?) : State()
        data class ActionFailed(val failure: Result.Failure) : State()
    }

    /** Loads a user, the signed-in one when no id is given; no stored login is a failure. */
    fun getUser(userId: String?) = viewModelScope.launch {
        mutableState.value = State.Loading
        mutableState.value = try {
            // With no stored user id this throws, and the catch below turns the exception into
            // LoadFailed.
            val signedInId = UserPreference(MangaJapApplication.getAppContext()).userId ?: throw IllegalStateException("No user is signed in")
            val id = userId ?: signedInId
            val user = repository.getUser(id)
            // On the signed-in user's own profile both follow lookups are skipped and stay null.
            // Otherwise the two calls pass the ids in opposite orders: the first result becomes
            // follow and the second becomes followsYou.
            val follow = if (id == signedInId) null else repository.getFollow(signedInId, id)
            val followsYou = if (id == signedInId) null else repository.getFollow(id, signedInId)
            // listOfNotNull drops the skipped lookups, and the first failure wins in the order
            // user, follow, followsYou. For example, if user succeeds and follow fails, the state
            // carries follow's failure.
            val failure = listOfNotNull(user, follow, followsYou).firstOrNull { it is Result.Failure }
            // An empty follow list gives a null Follow, which means no link. A user response
            // without data throws on !! and ends in LoadFailed through the catch.
            if (failure != null) State.LoadFailed(failure as Result.Failure)
            else State.Loaded(
                (user as Result.Success).body.data!!,
                (follow as Result.Success?)?.body?.data?.firstOrNull(),
                (followsYou as Result.Success?)?.body?.data?.firstOrNull()
            )
        } catch (e: Exception) {
            // Also catches a failed cast or a null body while building Loaded, not just network
            // errors.
            State.LoadFailed(Result.Failure.Exception(e))
        }
    }

    /**
     * Both follow and unfollow go through followAction and share its states.
     */
    fun follow(follow: Follow) = followAction { repository.follow(follow) }

    fun unfollow(follow: Follow) = followAction { repository.unfollow(follow) }

    /**
     * A success whose data is not a Follow gives FollowUpdated(null).
     */
    private fun followAction(request: suspend () -> Result<Any>) = viewModelScope.launch {
        mutableState.value = State.FollowPending
        val result = request()
        mutableState.value = when (result) {
            is Result.Success -> State.FollowUpdated(result.body.data as? Follow)
            is Result.Failure -> State.ActionFailed(result)
        }
    }

    /** Saves the user's about text, then shows the profile again. */
    fun updateAbout(user: User, about: String) = viewModelScope.launch {
        // putAbout marks "about" as changed, so updateJson sends that field. No Loading state is
        // set before this request.
        user.putAbout(about)
        when (val result = repository.updateUser(user.id, user.updateJson())) {
            is Result.Success -> getUser(user.id)
            is Result.Failure -> mutableState.value = State.ActionFailed(result)
        }
    }
}

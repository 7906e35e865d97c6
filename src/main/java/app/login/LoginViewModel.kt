/*
 * Gives the login coroutines a shared repository and a state holder, and defines the auth states
 * they publish for login, password reset and password change.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.api.Result
import app.repository.ApiRepository
import app.net.oauth.ApiResponse

class LoginViewModel : ViewModel() {
    val repository = ApiRepository.getInstance()
    /**
     * Coroutines assign value here, which is setValue and so must happen on the main thread; views
     * observe liveState, the same object typed read-only.
     */
    val state = MutableLiveData<AuthState>()
    val liveState: LiveData<AuthState> = state
}

/**
 * Sealed, so a when over AuthState can cover IdleState and each success and failure case without
 * an else branch.
 */
sealed class AuthState {
    object IdleState : AuthState()
    data class LoginSucceed(val accessToken: String, val userId: String) : AuthState()
    data class LoginFailed(val error: ApiResponse.ApiError) : AuthState()
    data class ResetPasswordSucceed(val accessToken: String, val userId: String) : AuthState()
    data class ResetPasswordFailed(val error: ApiResponse.ApiError) : AuthState()
    data class ChangePasswordSucceed(val succeed: Boolean) : AuthState()
    data class ChangePasswordFailed(val error: Result.Failure) : AuthState()
}

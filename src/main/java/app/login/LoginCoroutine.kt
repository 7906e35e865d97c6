/*
 * Resets the auth state to idle, logs in through the repository, then publishes LoginSucceed with
 * the returned token and user id, or LoginFailed with the ApiError.
 */
package app.login

import app.login.AuthState.IdleState
import app.login.AuthState.LoginFailed
import app.login.AuthState.LoginSucceed
import app.net.oauth.ApiResponse

suspend fun LoginCoroutine(
    viewModel: LoginViewModel,
    email: String,
    password: String
) {
    viewModel.state.value = IdleState
    val response = viewModel.repository.login(email, password)
    viewModel.state.value = try {
        when (response) {
            is ApiResponse.Success -> {
                val accessToken = response.body.accessToken
                // A null user id throws, and the catch reports it as LoginFailed with
                // UnknownError.
                val userId = response.body.userId!!
                LoginSucceed(accessToken, userId)
            }

            is ApiResponse.ApiError -> LoginFailed(response)
        }
    } catch (e: Exception) {
        LoginFailed(ApiResponse.ApiError.UnknownError(e))
    }
}

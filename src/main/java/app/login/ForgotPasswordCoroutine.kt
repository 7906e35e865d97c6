/*
 * Resets the auth state to idle, sends a POST reset request with the email and password, then
 * publishes ResetPasswordSucceed with the returned token and user id, or ResetPasswordFailed with
 * the ApiError.
 */
package app.login

import app.login.AuthState.IdleState
import app.login.AuthState.ResetPasswordFailed
import app.login.AuthState.ResetPasswordSucceed
import app.net.oauth.ApiResponse

suspend fun ForgotPasswordCoroutine(
    viewModel: LoginViewModel,
    email: String,
    password: String
) {
    viewModel.state.value = IdleState
    val response = viewModel.repository.resetPassword(email, password, method ="POST")
    viewModel.state.value = try {
        when (response) {
            is ApiResponse.Success -> {
                val accessToken = response.body.accessToken
                // A missing user id throws here, and the catch wraps that in UnknownError so
                // observers still get a failure state.
                val userId = response.body.userId!!
                ResetPasswordSucceed(accessToken, userId)
            }

            is ApiResponse.ApiError -> ResetPasswordFailed(response)
        }
    } catch (e: Exception) {
        ResetPasswordFailed(ApiResponse.ApiError.UnknownError(e))
    }
}

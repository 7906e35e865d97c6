/*
 * Resets the auth state to idle, asks the repository to change the password with a PATCH request,
 * then publishes ChangePasswordSucceed or ChangePasswordFailed from the returned Result.
 */
package app.login

import app.login.AuthState.ChangePasswordFailed
import app.login.AuthState.ChangePasswordSucceed
import app.login.AuthState.IdleState
import app.net.api.Result

suspend fun ChangePasswordCoroutine(
    viewModel: LoginViewModel,
    password: String,
    confirmation: String
) {
    viewModel.state.value = IdleState
    val response = viewModel.repository.changePassword(password, confirmation, method="PATCH")
    viewModel.state.value = try {
        when (response) {
            is Result.Success -> {
                // The success payload is not read; only the fact of success is reported.
                ChangePasswordSucceed(true)
            }
            is Result.Failure -> ChangePasswordFailed(response)
        }
    } catch (e: Exception) {
        ChangePasswordFailed(Result.Failure.Exception(e))
    }
}

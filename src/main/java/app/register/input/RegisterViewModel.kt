/*
 * Runs the login and registration calls for this screen and publishes each outcome through one
 * LiveData of RegisterState. Each call first sets Loading, then awaits ApiRepository inside
 * viewModelScope. It then replaces the state with the matching success or failure variant. Login
 * and register results share this one stream, and observers see only the latest value.
 */
package app.register.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.api.Result
import app.net.oauth.ApiResponse
import app.repository.ApiRepository
import com.norreno.mangajap.models.User
import kotlinx.coroutines.launch

class RegisterViewModel : ViewModel() {

    private val repository = ApiRepository.getInstance()

    /**
     * Has no initial value, so observers receive nothing until login or register first runs.
     */
    private val mutableState = MutableLiveData<RegisterState>()
    val state: LiveData<RegisterState> = mutableState

    sealed class RegisterState {
        object Loading : RegisterState()

        data class RegisterSucceed(val user: User) : RegisterState()
        data class RegisterFailed(val error: Result.Failure) : RegisterState()

        data class LoginSucceed(val accessToken: String, val userId: String) : RegisterState()
        data class LoginFailed(val error: ApiResponse.ApiError) : RegisterState()
    }

    fun login(email: String, password: String) {
        viewModelScope.launch {
            mutableState.value = RegisterState.Loading

            val response = repository.login(email, password)

            // Only the mapping sits inside the try, so a success whose userId is null throws at
            // the !! and is reported as LoginFailed wrapping UnknownError.
            mutableState.value = try {
                when (response) {
                    is ApiResponse.Success ->
                        RegisterState.LoginSucceed(response.body.accessToken, response.body.userId!!)
                    is ApiResponse.ApiError ->
                        RegisterState.LoginFailed(response)
                }
            } catch (exception: Exception) {
                RegisterState.LoginFailed(ApiResponse.ApiError.UnknownError(exception))
            }
        }
    }

    fun register(user: User) {
        viewModelScope.launch {
            mutableState.value = RegisterState.Loading

            val res = repository.register(user)

            // Follows the same pattern as login: a success whose data is null ends as
            // RegisterFailed holding Result.Failure.Exception.
            mutableState.value = try {
                when (res) {
                    is Result.Success -> RegisterState.RegisterSucceed(res.body.data!!)
                    is Result.Failure -> RegisterState.RegisterFailed(res)
                }
            } catch (exception: Exception) {
                RegisterState.RegisterFailed(Result.Failure.Exception(exception))
            }
        }
    }


}

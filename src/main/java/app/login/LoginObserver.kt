package app.login

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.net.oauth.ApiResponse
import com.norreno.mangajap.R
import com.norreno.mangajap.activities.MainActivity
import com.norreno.mangajap.fragments.login.LoginFragment
import com.norreno.mangajap.utils.preferences.UserPreference

/**
 * Ends a login or password reset: a token signs the user in and opens the main screen, an error
 * is shown.
 */
class LoginObserver(private val fragment: LoginFragment) : Observer<AuthState> {

    /**
     * Both success kinds sign in the same way; any other state changes nothing here.
     */
    override fun onChanged(state: AuthState?) {
        when (state) {
            is AuthState.LoginSucceed -> signIn(fragment, state.accessToken, state.userId)
            is AuthState.ResetPasswordSucceed -> signIn(fragment, state.accessToken, state.userId)
            is AuthState.LoginFailed -> showError(fragment, state.error)
            is AuthState.ResetPasswordFailed -> showError(fragment, state.error)
            else -> {}
        }
    }

    private fun showError(fragment: LoginFragment, error: ApiResponse.ApiError) {
        // Dismissed first, so the form can be used again after the message.
        fragment.loadingDialog.dismiss()
        Toast.makeText(fragment.requireContext(), message(fragment.requireContext(), error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Shared so another fragment can sign in; the dialog is dismissed only when the fragment is a
     * LoginFragment.
     */
    companion object {

        /** Stores the login where LauncherActivity reads it and replaces the screen with MainActivity. */
        fun signIn(fragment: Fragment, accessToken: String, userId: String) {
            (fragment as? LoginFragment)?.loadingDialog?.dismiss()
            // Stored before MainActivity starts, so the new screen finds the login.
            UserPreference(fragment.requireContext()).login(accessToken, userId)
            fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java))
            // Finishing this activity keeps Back from returning to the login screen.
            fragment.requireActivity().finish()
        }

        /** The server's own description of an OAuth error, else a generic message. */
        fun message(context: Context, error: ApiResponse.ApiError): String = when (error) {
            is ApiResponse.ApiError.ServerError -> error.body.description ?: context.getString(R.string.serverError)
            is ApiResponse.ApiError.NetworkError -> context.getString(R.string.serverError)
            else -> context.getString(R.string.error)
        }
    }
}

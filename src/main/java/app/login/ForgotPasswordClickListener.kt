/*
 * On a click, reads the email and password fields, trimmed, shows the fragment's loading dialog
 * and starts ForgotPasswordCoroutine in the view model's scope.
 */
package app.login

import android.view.View
import androidx.lifecycle.viewModelScope
import com.norreno.mangajap.fragments.login.LoginFragment
import kotlinx.coroutines.launch

/**
 * Resets the password of the typed email to the typed password.
 */
class ForgotPasswordClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without a binding there are no fields to read, so the click does nothing.
        val binding = fragment.binding ?: return
        val email = binding.inputLayout1.editText?.text.toString().trim()
        val password = binding.inputLayout2.editText?.text.toString().trim()
        // LoginObserver dismisses this dialog on a reset's success or failure state.
        fragment.loadingDialog.show()
        fragment.viewModel.viewModelScope.launch { ForgotPasswordCoroutine(fragment.viewModel, email, password) }
    }
}

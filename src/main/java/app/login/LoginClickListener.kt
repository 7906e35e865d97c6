/*
 * On a click, reads the email and password fields, trimmed, shows the loading dialog and starts
 * LoginCoroutine in the view model's scope.
 */
package app.login

import android.view.View
import androidx.lifecycle.viewModelScope
import com.norreno.mangajap.fragments.login.LoginFragment
import kotlinx.coroutines.launch

/**
 * Logs in with the typed email and password.
 */
class LoginClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without a binding there are no fields to read, so the click does nothing.
        val binding = fragment.binding ?: return
        val email = binding.inputLayout1.editText?.text.toString().trim()
        val password = binding.inputLayout2.editText?.text.toString().trim()
        // LoginObserver dismisses this dialog on a login's success or failure state.
        fragment.loadingDialog.show()
        fragment.viewModel.viewModelScope.launch { LoginCoroutine(fragment.viewModel, email, password) }
    }
}

/*
 * Creates an account from pseudo, email and password fields, then logs in with it. Text watchers
 * copy the fields into user, and SubmitClickListener starts the request. The ViewModel's state
 * drives the rest: Loading shows a dialog, RegisterSucceed starts a login with the same email and
 * password while the dialog stays up, and LoginSucceed hands the token and id to LoginObserver.
 * Each failure dismisses the dialog and shows a toast.
 */
package com.norreno.mangajap.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.client.ui.dialog.LoadingDialog
import app.login.LoginObserver
import app.net.api.Result
import app.register.input.EmailTextWatcher
import app.register.input.PasswordTextWatcher
import app.register.input.PseudoTextWatcher
import app.register.input.RegisterViewModel
import app.register.input.RegisterViewModel.RegisterState
import app.register.input.SubmitClickListener
import app.ui.binding.FragmentRegisterBinding
import com.norreno.mangajap.R
import com.norreno.mangajap.models.User

/**
 * Creates an account from a pseudo, an email and a password, then logs in with it.
 */
class RegisterFragment : Fragment() {

    /** The new account, kept in step with the fields by the text watchers. */
    @JvmField
    val user = User()

    /**
     * Plain fields without accessors, so the watchers and the click listener that receive this
     * fragment can read them. binding is null outside the view's lifetime.
     */
    @JvmField
    var binding: FragmentRegisterBinding? = null

    /**
     * The Lazy object itself is kept, so the ViewModel is created on the first access to value.
     */
    @JvmField
    val viewModel: Lazy<RegisterViewModel> = viewModels()

    /**
     * Set in onViewCreated, so showError must not run before the view exists.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRegisterBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views with the view. Code that runs afterwards sees null here.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(requireContext())
        // The layouts are wired by number: 3 takes the pseudo, 1 the email and 2 the password.
        binding!!.inputLayout3.editText!!.addTextChangedListener(PseudoTextWatcher(this))
        binding!!.inputLayout1.editText!!.addTextChangedListener(EmailTextWatcher(this))
        binding!!.inputLayout2.editText!!.addTextChangedListener(PasswordTextWatcher(this))
        // Submission is attached to messageText.
        binding!!.messageText.setOnClickListener(SubmitClickListener(this))

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume on a
        // new view.
        viewModel.value.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The dialog stays shown through both requests and is dismissed only by
                // LoginSucceed or by showError.
                RegisterState.Loading -> loadingDialog.show()
                is RegisterState.RegisterSucceed -> viewModel.value.login(user.email, user.password)
                is RegisterState.LoginSucceed -> {
                    loadingDialog.dismiss()
                    LoginObserver.signIn(this, state.accessToken, state.userId)
                }
                is RegisterState.RegisterFailed -> showError(when (val failure = state.error) {
                    is Result.Failure.HttpFailure -> failure.error?.errors?.firstOrNull()?.detail ?: getString(R.string.serverError)
                    is Result.Failure.NetworkFailure -> getString(R.string.serverError)
                    is Result.Failure.Exception -> getString(R.string.error)
                })
                is RegisterState.LoginFailed -> showError(LoginObserver.message(requireContext(), state.error))
            }
        }
    }

    /**
     * Dismisses the loading dialog before the toast, so every failure state clears it.
     */
    private fun showError(message: String) {
        loadingDialog.dismiss()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Login screen that hands its behaviour to separate observer and listener classes, each given this
 * fragment. Because of this, viewModel, loadingDialog and binding are public. The observer is tied
 * to viewLifecycleOwner, so it stops receiving state once the view is destroyed.
 */
package com.norreno.mangajap.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentInputBinding
import app.login.ForgotPasswordClickListener
import app.login.LoginClickListener
import app.login.LoginObserver
import app.login.LoginViewModel
import app.core.client.ui.dialog.LoadingDialog

class LoginFragment : Fragment() {

    val viewModel: LoginViewModel by viewModels()
    /**
     * Lateinit: any read before onViewCreated throws. A new dialog is made each time the view is
     * created.
     */
    lateinit var loadingDialog: LoadingDialog

    var binding: FragmentInputBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before the observer and the click listeners are attached.
        loadingDialog = LoadingDialog(requireContext())
        viewModel.liveState.observe(viewLifecycleOwner, LoginObserver(this))
        binding!!.btnLogin.setOnClickListener(LoginClickListener(this))
        binding!!.tvLoginForgotPassword.setOnClickListener(ForgotPasswordClickListener(this))
    }
}

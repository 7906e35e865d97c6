/*
 * Shows the installed version name and sends the user to the login or registration screen through
 * the navigation graph. The view binding exists only between onCreateView and onDestroyView, and
 * onViewCreated reads it during that window to fill the version text and attach both click
 * listeners.
 */
package com.norreno.mangajap.fragments.launcher

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.LinearThreeTextBinding
import app.core.client.screens.launcher.LauncherViewModel

class LauncherFragment : Fragment() {

    private val viewModel: LauncherViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed; the !! below throws if it is read outside that window.
     */
    private var binding: LinearThreeTextBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LinearThreeTextBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {

            // If the package lookup fails, the version text is left empty instead of the exception
            // escaping onViewCreated.
            val versionName = try {
                val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

            appVersionTextView.text = versionName
            login.setOnClickListener { findNavController().navigate(LauncherFragmentDirections.actionLauncherFragmentToLoginFragment()) }
            register.setOnClickListener { findNavController().navigate(LauncherFragmentDirections.actionLauncherFragmentToRegisterFragment()) }
        }
    }

}

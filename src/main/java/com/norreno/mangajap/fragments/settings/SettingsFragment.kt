/*
 * Hosts the settings screens in a child frame inside this fragment. The toolbar is set up on each
 * view creation, and its navigation button moves up. The main screen is placed in the frame only
 * when the frame is empty. showSettings swaps the frame's content for a new preference screen,
 * which gets a back-reference to this fragment and the screen's name.
 */
package com.norreno.mangajap.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common.shared.helpers.ActivityHelper
import com.norreno.mangajap.R
import app.ui.binding.LinearFrameBinding
import com.norreno.mangajap.fragments.settingsPreference.SettingsPreferenceFragment
import com.norreno.mangajap.ui.settings.SettingsViewModel

/*
 * Manage user settings
 */
class SettingsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: LinearFrameBinding? = null
    private val viewModel by viewModels<SettingsViewModel>()

    /**
     * Each call makes a new screen and passes the enum's name as a plain string under the
     * "settings" key.
     */
    fun showSettings(settings: SettingsPreferenceFragment.Settings, addToBackstack: Boolean = true) = childFragmentManager.commit {
        replace(R.id.settings_FrameLayout, SettingsPreferenceFragment().apply {
            settingsFragment = this@SettingsFragment
            arguments = Bundle().apply {
                putString("settings", settings.name)
            }
        })
        if (addToBackstack) {
            // The entry has no name, so each back press pops one screen.
            addToBackStack(null)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = LinearFrameBinding.inflate(inflater, container, false).also {
        binding = it
    }.root


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ActivityHelper.setToolbar(this, resources.getString(R.string.settings), "").setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The root screen stays off the back stack, so pressing back never pops to an empty frame.
        // A recreated view keeps the screen its frame already shows.
        if (childFragmentManager.findFragmentById(R.id.settings_FrameLayout) == null)
            showSettings(SettingsPreferenceFragment.Settings.main, addToBackstack = false)
    }
}

/*
 * Shows one settings screen, built from the XML of the Settings constant named by the "settings"
 * argument, inside a parent that must be a SettingsFragment. A click on "appearance" asks that
 * parent to show the nested screen. theme, language and clear_cache go to listeners given this
 * fragment, and change_password opens a dialog. onViewCreated sets the toolbar's up arrow and
 * observes LoginViewModel to close or mark that dialog when the change succeeds or fails.
 */
package com.norreno.mangajap.fragments.settingsPreference

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.login.AuthState
import app.login.ChangePasswordCoroutine
import app.login.LoginViewModel
import app.media.dialog.ChangePasswordDialog
import app.mobile.core.utils.validation.InputValidator
import app.settings.listeners.ClearCacheListener
import app.settings.listeners.LanguagePreferenceListener
import app.settings.listeners.NavigateBackClickListener
import app.settings.listeners.NavigateUpClickListener
import app.settings.listeners.ThemePreferenceListener
import com.norreno.mangajap.R
import com.norreno.mangajap.fragments.settings.SettingsFragment
import com.norreno.mangajap.utils.preferences.SettingsPreference
import kotlinx.coroutines.launch

/**
 * One screen of settings, shown by SettingsFragment: the main screen, or a nested one.
 */
class SettingsPreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Constant names are stored as the argument string and read back with valueOf, so renaming a
     * constant breaks screens already shown.
     */
    enum class Settings(val xmlId: Int) {
        main(R.xml.settings_main),
        appearance(R.xml.settings_appearance),
    }

    /** The screen that shows this one and its nested screens. */
    lateinit var settingsFragment: SettingsFragment

    /**
     * Created in onCreatePreferences; reading it before then throws.
     */
    lateinit var settingsPreference: SettingsPreference

    /**
     * Scoped to this fragment, so each screen has its own LoginViewModel.
     */
    private val loginViewModel by viewModels<LoginViewModel>()

    /**
     * Read afresh on each access. A missing argument fails on !!, and an unknown name makes
     * valueOf throw IllegalArgumentException.
     */
    private val settings get() = Settings.valueOf(requireArguments().getString("settings")!!)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // A screen restored with its parent is given the new parent.
        settingsFragment = requireParentFragment() as SettingsFragment
        settingsPreference = SettingsPreference(requireContext())
        // Must come before the findPreference calls, which find nothing until the XML is loaded.
        setPreferencesFromResource(settings.xmlId, rootKey)
        // Each XML holds only some of these keys. A key that is absent returns null, and that
        // wiring is skipped.
        findPreference<Preference>("appearance")?.setOnPreferenceClickListener {
            settingsFragment.showSettings(Settings.appearance)
            true
        }
        findPreference<Preference>("theme")?.onPreferenceClickListener = ThemePreferenceListener(this)
        findPreference<Preference>("language")?.onPreferenceClickListener = LanguagePreferenceListener(this)
        findPreference<Preference>("clear_cache")?.onPreferenceClickListener = ClearCacheListener(this)
        findPreference<Preference>("change_password")?.setOnPreferenceClickListener {
            changePassword()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The up arrow leaves the settings from the main screen, and goes back one screen from a nested one.
        requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(
            if (settings == Settings.main) NavigateUpClickListener(this) else NavigateBackClickListener(this)
        )
        // Only the password-change results are handled; other states are ignored.
        loginViewModel.liveState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AuthState.ChangePasswordSucceed -> {
                    // Closes the dialog on success. passwordDialog is null if no dialog was
                    // opened.
                    passwordDialog?.dismiss()
                    Toast.makeText(requireContext(), getString(R.string.passwordChanged), Toast.LENGTH_SHORT).show()
                }
                is AuthState.ChangePasswordFailed ->
                    passwordDialog?.findViewById<EditText>(R.id.newPassword_EditText)?.error = getString(R.string.serverError)
                else -> {}
            }
        }
    }

    /**
     * The last dialog shown, kept so the observer can close or mark it.
     */
    private var passwordDialog: android.app.AlertDialog? = null

    /** Asks for the new password twice; it is sent once both agree and it is valid. */
    private fun changePassword() {
        // Validity is checked before the two entries are compared. For example, an invalid new
        // password sets its error, and the confirmation is not checked. Only a valid, matching
        // pair starts the request, and the dialog stays open until the observer sees the result.
        passwordDialog = ChangePasswordDialog(requireContext()) { _, newPasswordText, newPassword, confirmText, confirmPassword ->
            when {
                !InputValidator.isValidPassword(newPassword) -> newPasswordText.error = getString(R.string.passwordInvalid)
                newPassword != confirmPassword -> confirmText.error = getString(R.string.passwordMismatch)
                else -> loginViewModel.viewModelScope.launch { ChangePasswordCoroutine(loginViewModel, newPassword, confirmPassword) }
            }
            Unit
        }.show()
    }
}

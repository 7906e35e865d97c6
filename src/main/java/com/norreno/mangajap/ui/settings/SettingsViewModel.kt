package com.norreno.mangajap.ui.settings

import androidx.lifecycle.ViewModel

/**
 * The settings screen's view model; the settings themselves live in SettingsPreference.
 */
class SettingsViewModel : ViewModel()

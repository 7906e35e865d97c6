package app.core.client.screens.launcher

import androidx.lifecycle.ViewModel

/**
 * The launcher screen's view model; the screen keeps no state of its own yet.
 */
class LauncherViewModel : ViewModel()

/*
 * Builds the two argument-free navigation actions from the launcher, one to login and one to
 * register; the private constructor leaves the companion functions as the only way in.
 */
package com.norreno.mangajap.fragments.launcher

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norreno.mangajap.R

class LauncherFragmentDirections private constructor() {
    companion object {
        fun actionLauncherFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launcherFragment_to_loginFragment)

        fun actionLauncherFragmentToRegisterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launcherFragment_to_registerFragment)
    }
}

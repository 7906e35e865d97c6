package com.norreno.mangajap.fragments.profile

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The profile's argument: the user shown, or none for the signed-in user.
 */
data class ProfileFragmentArgs(val userId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileFragmentArgs(bundle.getString("userId"))
    }
}

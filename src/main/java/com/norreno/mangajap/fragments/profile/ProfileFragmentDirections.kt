/*
 * Builds the navigation action from the profile to a library list. It puts the user's id, pseudo
 * and LibraryType into a Bundle under userId, userPseudo and libraryType, the keys LibraryFragment
 * reads back, with the enum stored as a Serializable.
 */
package com.norreno.mangajap.fragments.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norreno.mangajap.R
import com.norreno.mangajap.fragments.library.LibraryFragment

class ProfileFragmentDirections private constructor() {

    private data class ActionProfileToLibrary(
        val userId: String,
        val userPseudo: String,
        val libraryType: LibraryFragment.LibraryType
    ) : NavDirections {
        override fun getActionId() = R.id.action_profile_to_library

        override fun getArguments() = Bundle().apply {
            putString("userId", userId)
            putString("userPseudo", userPseudo)
            putSerializable("libraryType", libraryType)
        }
    }

    companion object {
        fun actionProfileToLibrary(userId: String, userPseudo: String, libraryType: LibraryFragment.LibraryType): NavDirections =
            ActionProfileToLibrary(userId, userPseudo, libraryType)
    }
}

package com.norreno.mangajap.fragments.manga

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The manga page's arguments: the manga's id and title, passed as mangaId and mangaTitle.
 */
data class MangaFragmentArgs(val id: String, val title: String) : NavArgs {
    companion object {
        /**
         * Both keys must be in the bundle; a missing one throws IllegalArgumentException that
         * names the key.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MangaFragmentArgs(
            requireNotNull(bundle.getString("mangaId")) { "Required argument \"mangaId\" is missing" },
            requireNotNull(bundle.getString("mangaTitle")) { "Required argument \"mangaTitle\" is missing" }
        )
    }
}

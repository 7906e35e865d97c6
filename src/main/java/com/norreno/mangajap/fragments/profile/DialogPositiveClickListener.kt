/*
 * Ignores which button was pressed. The launcher is started before the host activity finishes, and
 * the fragment must still be attached, since requireContext and requireActivity throw otherwise.
 */
package com.norreno.mangajap.fragments.profile

import android.content.DialogInterface
import android.content.Intent
import com.norreno.mangajap.activities.LauncherActivity
import com.norreno.mangajap.utils.preferences.UserPreference

/**
 * Logs out: forgets the stored login and goes back to the launcher.
 */
class DialogPositiveClickListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UserPreference(fragment.requireContext()).logout()
        fragment.startActivity(Intent(fragment.requireContext(), LauncherActivity::class.java))
        fragment.requireActivity().finish()
    }
}

/*
 * Handles one profile button, chosen by the action number given at construction. On each click it
 * reads the user from the ProfileFragment, so it uses whichever user the fragment holds at that
 * moment. Actions navigate, or open a dialog whose text goes to the fragment's view model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.media.dialog.EditTextDialog
import com.norreno.mangajap.R
import com.norreno.mangajap.fragments.follow.FollowFragment
import com.norreno.mangajap.fragments.profile.ProfileFragment

/**
 * The profile's buttons, by number: 0 settings, 1 avatar, 2 edit profile, 3 followers,
 * 4 following.
 */
class ProfileActionListener(private val action: Int, private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val user = fragment.user
        when (action) {
            0 -> fragment.findNavController().navigate(R.id.action_profile_to_settings)
            1 -> fragment.findNavController().navigate(R.id.action_profile_to_image, Bundle().apply {
                // A user without an avatar sends an empty path.
                putString("imagePath", user.avatar?.medium ?: "")
            })
            2 -> EditTextDialog(fragment.requireContext(), fragment.getString(R.string.edit_profile), fragment.getString(R.string.about_you), user.about) { dialog, _, text ->
                fragment.viewModel.updateAbout(user, text)
                // The dialog closes as soon as the text is handed over, without waiting for the
                // update's result.
                dialog.dismiss()
            }.show()
            3, 4 -> fragment.findNavController().navigate(R.id.action_profile_to_follow, Bundle().apply {
                putString("userId", user.id)
                putString("userPseudo", user.pseudo)
                // Both follow lists share one destination and differ only by followType. Any
                // action number not handled here does nothing.
                putSerializable("followType", if (action == 3) FollowFragment.FollowType.Followers else FollowFragment.FollowType.Following)
            })
        }
    }
}

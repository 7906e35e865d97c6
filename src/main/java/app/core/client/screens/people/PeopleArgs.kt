package app.core.client.screens.people

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The person page's arguments: the person's id and name, passed as peopleId and peopleName.
 */
data class PeopleArgs(val id: String, val title: String) : NavArgs {
    /**
     * Both keys must be present; a missing one throws IllegalArgumentException naming it.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PeopleArgs(
            requireNotNull(bundle.getString("peopleId")) { "Required argument \"peopleId\" is missing" },
            requireNotNull(bundle.getString("peopleName")) { "Required argument \"peopleName\" is missing" }
        )
    }
}

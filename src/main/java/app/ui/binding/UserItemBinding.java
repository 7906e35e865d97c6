/*
 * Builds the user row binding from item_user. The root itself serves as the user layout, then the
 * profile picture and pseudo text are looked up, each checked at once. A view not found ends
 * inflate with an exception built by missingId, which names the id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout userLayout;
    public final CircleImageView profilePic;
    public final TextView pseudo;

    public UserItemBinding(LinearLayout rootView,
                           LinearLayout userLayout,
                           CircleImageView profilePic,
                           TextView pseudo) {
        this.rootView = rootView;
        this.userLayout = userLayout;
        this.profilePic = profilePic;
        this.pseudo = pseudo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static UserItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_user, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        // The root is cast to LinearLayout and used both as rootView and as userLayout, so the two
        // fields hold the same instance.
        final LinearLayout userLayout = (LinearLayout) root;

        final CircleImageView profilePic =
                root.findViewById(R.id.userProfilePic_CircleImageView);

        // missingId returns the exception rather than throwing it, so the throw here is what stops
        // inflate; without it a null would be stored.
        if (profilePic == null) throw missingId(root, R.id.userProfilePic_CircleImageView);

        final TextView pseudo =
                root.findViewById(R.id.userPseudo_TextView);

        if (pseudo == null) throw missingId(root, R.id.userPseudo_TextView);

        return new UserItemBinding(userLayout, userLayout, profilePic, pseudo);
    }

    /**
     * Builds, but does not throw, the exception whose message ends with the id's resource name,
     * using the same wording as the other bindings.
     */
    private static NullPointerException missingId(View root, int id) {
        final String resName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

/*
 * Builds the volume item binding from item_volume. inflate looks up a cover image, a second image
 * and two texts, each only after the one before was found, then passes them with the root to the
 * constructor. Any view not found ends inflate with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class ImageTextPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    /**
     * Filled by inflate from volumeSelected_ImageView; icon comes from volumeCover_ImageView.
     */
    public final ImageView second;
    public final TextView title;
    public final TextView sub;

    /**
     * Two images and two texts under a LinearLayout root; getRoot() returns the root.
     */
    public ImageTextPairBinding(LinearLayout root, ImageView icon , ImageView second, TextView title, TextView sub) {
        this.rootView = root;
        this.icon = icon;
        this.second = second;
        this.title = title;
        this.sub = sub;
    }

    /**
     * Inflates item_volume; a missing view aborts with an exception naming it.
     */
    public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the row itself; parent, when given, only supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_volume, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.volumeCover_ImageView;
        ImageView icon = (ImageView) view.findViewById(R.id.volumeCover_ImageView);
        if (icon != null) {
            missingId = R.id.volumeSelected_ImageView;
            ImageView second = (ImageView) view.findViewById(R.id.volumeSelected_ImageView);
            if (second != null) {
                missingId = R.id.volumeNumber_TextView;
                TextView title = (TextView) view.findViewById(R.id.volumeNumber_TextView);
                if (title != null) {
                    missingId = R.id.volumeTitle_TextView;
                    TextView sub = (TextView) view.findViewById(R.id.volumeTitle_TextView);
                    if (sub != null) {
                        // The root of item_volume must be a LinearLayout for this cast to succeed.
                        return new ImageTextPairBinding((LinearLayout) view, icon, second, title, sub);
                    }
                }
            }
        }
        // For example, with the cover found but volumeSelected_ImageView absent, missingId holds
        // that id and neither text view is searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

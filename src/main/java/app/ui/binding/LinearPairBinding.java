/*
 * Builds the review header binding from item_review_header. A nested LinearLayout and a
 * CircleImageView are looked up in order, and both must be found before a binding is made;
 * otherwise inflate throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.norreno.mangajap.R;

public final class LinearPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout content;

    public LinearPairBinding(LinearLayout rootView, LinearLayout content, CircleImageView image) {
        this.rootView = rootView;
        this.content = content;
    }

    /**
     * Inflates item_review_header; a missing view aborts with an exception naming it.
     */
    public static LinearPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. Attaching is a separate step so the inflated view
        // is what gets returned and cast.
        View view = inflater.inflate(R.layout.item_review_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.writeReview_LinearLayout;
        LinearLayout content = (LinearLayout) view.findViewById(R.id.writeReview_LinearLayout);
        if (content != null) {
            missingId = R.id.writeReview_CircleImageView;
            CircleImageView image = (CircleImageView) view.findViewById(R.id.writeReview_CircleImageView);
            if (image != null) {
                // Fails with ClassCastException unless the layout's top view is a LinearLayout.
                return new LinearPairBinding((LinearLayout) view, content, image);
            }
        }
        // For example, if writeReview_LinearLayout is found but writeReview_CircleImageView is
        // not, the message names the CircleImageView id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

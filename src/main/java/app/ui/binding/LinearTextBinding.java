/*
 * Builds the reviews item binding from item_media_reviews. An inner LinearLayout and a TextView
 * are found in that order, and the root plus both go to the constructor. A failed lookup throws at
 * once, so the second view is searched only if the first exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout inner;
    public final TextView text;

    public LinearTextBinding(LinearLayout root, LinearLayout inner, TextView text) {
        this.rootView = root;
        this.inner = inner;
        this.text = text;
    }

    /**
     * Inflates item_media_reviews; a missing view aborts with an exception naming it.
     */
    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the inflated item, not parent; parent supplies layout params only.
        View view = inflater.inflate(R.layout.item_media_reviews, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.reviews_LinearLayout;
        LinearLayout inner = (LinearLayout) view.findViewById(R.id.reviews_LinearLayout);
        if (inner != null) {
            missingId = R.id.reviews_TextView;
            TextView text = (TextView) view.findViewById(R.id.reviews_TextView);
            if (text != null) {
                // The root of item_media_reviews must be a LinearLayout for this cast.
                return new LinearTextBinding((LinearLayout) view, inner, text);
            }
        }
        // For example, if reviews_LinearLayout is absent, missingId keeps its initial value and
        // the text view is never looked up.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

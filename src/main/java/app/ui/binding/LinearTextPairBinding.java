package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class LinearTextPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;

    /**
     * Root LinearLayout with one TextView, titleText; getRoot() returns the root.
     */
    public LinearTextPairBinding(LinearLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    /**
     * Inflates item_title; a missing view aborts with an exception naming it.
     */
    public static LinearTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.title_TextView;
        TextView titleText = (TextView) view.findViewById(R.id.title_TextView);
        if (titleText != null) {
            return new LinearTextPairBinding((LinearLayout) view, titleText);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

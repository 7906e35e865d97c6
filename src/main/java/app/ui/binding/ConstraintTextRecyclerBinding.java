/*
 * Builds the library screen binding from fragment_library. A title, an app bar, a list and a
 * footer layout are looked up in order, and the app bar and footer are wrapped in their own
 * binding objects before the constructor runs. The first view not found stops the chain with an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norreno.mangajap.R;

public final class ConstraintTextRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final RecyclerView list;
    /**
     * A nested binding object rather than a view; inflate builds it from the layout with id
     * isLoading.
     */
    public final LoadingStateBinding footer;

    public ConstraintTextRecyclerBinding(ConstraintLayout rootView, TextView title, AppBarBinding appBar, RecyclerView list, LoadingStateBinding footer) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
        this.footer = footer;
    }

    /**
     * Inflates fragment_library; a missing view aborts with an exception naming it.
     */
    public static ConstraintTextRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only; attachment happens separately so the inflated view is
        // what gets bound.
        View view = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.library_TextView;
        TextView title = (TextView) view.findViewById(R.id.library_TextView);
        if (title != null) {
            missingId = R.id.library_AppBarLayout;
            AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.library_AppBarLayout);
            if (appBar != null) {
                missingId = R.id.library_RecyclerView;
                RecyclerView list = (RecyclerView) view.findViewById(R.id.library_RecyclerView);
                if (list != null) {
                    missingId = R.id.isLoading;
                    // The view with id isLoading must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout footer = (ConstraintLayout) view.findViewById(R.id.isLoading);
                    if (footer != null) {
                        // The same footer layout is passed as both arguments of
                        // LoadingStateBinding, and the AppBarLayout is wrapped in a new
                        // AppBarBinding.
                        return new ConstraintTextRecyclerBinding((ConstraintLayout) view, title, new AppBarBinding(appBar), list, new LoadingStateBinding(footer, footer));
                    }
                }
            }
        }
        // For example, if library_TextView and library_AppBarLayout exist but library_RecyclerView
        // does not, the message names the RecyclerView id and isLoading is never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Builds the agenda screen binding from fragment_agenda. A frame, a state layout and a tab layout
 * are found in that order, the state layout is wrapped in a LoadingStateBinding, and all go to the
 * constructor with the root. The first view not found ends inflate with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.R;

public final class TabsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frame;
    /**
     * Built by inflate from the ConstraintLayout with id isLoading.
     */
    public final LoadingStateBinding header;
    public final TabLayout tabs;

    /**
     * header is a nested LoadingStateBinding, not a view; use header.getRoot() to get its root view.
     */
    public TabsBinding(ConstraintLayout root, FrameLayout frame, LoadingStateBinding header, TabLayout tabs) {
        this.rootView = root;
        this.frame = frame;
        this.header = header;
        this.tabs = tabs;
    }

    /**
     * Inflates fragment_agenda; a missing view aborts with an exception naming it.
     */
    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the new root; parent only supplies layout params.
        View view = inflater.inflate(R.layout.fragment_agenda, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.agenda_FrameLayout;
        FrameLayout frame = (FrameLayout) view.findViewById(R.id.agenda_FrameLayout);
        if (frame != null) {
            missingId = R.id.isLoading;
            // The isLoading view must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout header = (ConstraintLayout) view.findViewById(R.id.isLoading);
            if (header != null) {
                missingId = R.id.agenda_TabLayout;
                TabLayout tabs = (TabLayout) view.findViewById(R.id.agenda_TabLayout);
                if (tabs != null) {
                    // The same layout is passed as both arguments of LoadingStateBinding; the root
                    // must be a ConstraintLayout.
                    return new TabsBinding((ConstraintLayout) view, frame, new LoadingStateBinding(header, header), tabs);
                }
            }
        }
        // For example, if agenda_FrameLayout and isLoading exist but agenda_TabLayout does not,
        // the tab layout id is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same shape as LoadingStateBinding but a separate type, so the two cannot be swapped at field
 * or constructor sites.
 */
public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout cslIsUpdating;

    /**
     * Both references are stored as passed. Nothing is checked or inflated here.
     */
    public EmptyStateBinding(ConstraintLayout rootView, ConstraintLayout cslIsUpdating) {
        this.rootView = rootView;
        this.cslIsUpdating = cslIsUpdating;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

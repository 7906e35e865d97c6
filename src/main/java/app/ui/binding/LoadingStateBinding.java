package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root ConstraintLayout with a nested ConstraintLayout cslIsLoading field; getRoot() returns the outer one.
 */
public final class LoadingStateBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout cslIsLoading;

    /**
     * There is no inflate method here; the caller passes views it already has. Nothing checks that
     * cslIsLoading lies inside rootView.
     */
    public LoadingStateBinding(ConstraintLayout rootView, ConstraintLayout cslIsLoading) {
        this.rootView = rootView;
        this.cslIsLoading = cslIsLoading;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root-only binding for a ConstraintLayout; getRoot() returns the root given to the constructor.
 */
public final class ConstraintOnlyBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public ConstraintOnlyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root-only binding for a ConstraintLayout; a() returns the root given to the constructor.
 */
public final class ConstraintOnlyBinding implements d0.d0.a {
    public final ConstraintLayout rootView;

    public ConstraintOnlyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root ConstraintLayout with a nested ConstraintLayout content field; getRoot() returns the outer one.
 */
public final class ConstraintPairBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout content;

    public ConstraintPairBinding(ConstraintLayout rootView, ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

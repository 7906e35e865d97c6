package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root ConstraintLayout with a nested ConstraintLayout content field; a() returns the outer one.
 */
public final class ConstraintPairBinding implements d0.d0.a {
    public final ConstraintLayout rootView;
    public final ConstraintLayout content;

    public ConstraintPairBinding(ConstraintLayout rootView, ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

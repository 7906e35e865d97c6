package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same shape as ConstraintPairBinding but a separate type, so the two cannot be swapped at field
 * or constructor sites.
 */
public final class ConstraintPairOtherBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout content;

    public ConstraintPairOtherBinding(ConstraintLayout rootView, ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

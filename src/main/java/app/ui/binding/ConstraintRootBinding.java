package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a ConstraintLayout root and nothing else; a() hands that root back to callers of the
 * d0.d0.a interface.
 */
public final class ConstraintRootBinding implements d0.d0.a {
    public final ConstraintLayout rootView;

    public ConstraintRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

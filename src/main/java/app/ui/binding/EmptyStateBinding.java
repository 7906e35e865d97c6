package app.ui.binding;

import android.view.View;

/**
 * The empty-state view that a screen shows when it has nothing to list.
 */
public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;

    public EmptyStateBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Root-only binding for a LinearLayout.
 */
public final class LinearOnlyBinding implements d0.d0.a {
    public final LinearLayout rootView;

    public LinearOnlyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

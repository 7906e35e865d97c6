/*
 * Wraps a LinearLayout root as a ViewBinding; getRoot() returns the instance given to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearOnlyBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public LinearOnlyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;

    /**
     * Root LinearLayout with one TextView, titleText; getRoot() returns the root.
     */
    public LinearTextPairBinding(LinearLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holds a LinearLayout root plus one FrameLayout child; getRoot() returns only the root, never the
 * frame.
 */
public final class LinearFrameBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout frame;

    public LinearFrameBinding(LinearLayout rootView, FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

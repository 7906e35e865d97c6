package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class ProgressImageBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final ImageView icon;

    /**
     * Pairs a ProgressBar and an ImageView under a LinearLayout root; getRoot() returns the root.
     */
    public ProgressImageBinding(LinearLayout rootView, ProgressBar progressBar, ImageView icon) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

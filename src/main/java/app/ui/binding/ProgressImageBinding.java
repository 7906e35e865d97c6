package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.norreno.mangajap.R;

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

    /**
     * Inflates item_load_more; a missing view aborts with an exception naming it.
     */
    public static ProgressImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_load_more, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.loadMore_ProgressBar;
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loadMore_ProgressBar);
        if (progressBar != null) {
            missingId = R.id.loadMore_ImageView;
            ImageView icon = (ImageView) view.findViewById(R.id.loadMore_ImageView);
            if (icon != null) {
                return new ProgressImageBinding((LinearLayout) view, progressBar, icon);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

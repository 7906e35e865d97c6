package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout container;
    public final ImageView backIcon;
    public final ProgressBar progressBar;
    public final TextView title;
    public final ProgressBar loading;
    public final FrameLayout frame;
    public final TabLayout tabs;
    public final ConstraintPairBinding header;
    public final ConstraintPairOtherBinding footer;

    /**
     * RelativeLayout root with two ProgressBars, progressBar and loading, kept apart. header and
     * footer are nested bindings of two different types, ConstraintPairBinding and
     * ConstraintPairOtherBinding.
     */
    public MainTabsBinding(RelativeLayout root, LinearLayout container, ImageView backIcon, ProgressBar progressBar, TextView title, ProgressBar loading, FrameLayout frame, TabLayout tabs, ConstraintPairBinding header, ConstraintPairOtherBinding footer) {
        this.rootView = root;
        this.container = container;
        this.backIcon = backIcon;
        this.progressBar = progressBar;
        this.title = title;
        this.loading = loading;
        this.frame = frame;
        this.tabs = tabs;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

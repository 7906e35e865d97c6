package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frame;
    public final LoadingStateBinding header;
    public final TabLayout tabs;

    /**
     * header is a nested LoadingStateBinding, not a view; use header.getRoot() to get its root view.
     */
    public TabsBinding(ConstraintLayout root, FrameLayout frame, LoadingStateBinding header, TabLayout tabs) {
        this.rootView = root;
        this.frame = frame;
        this.header = header;
        this.tabs = tabs;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

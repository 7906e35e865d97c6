package app.ui.binding;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Root-only binding whose root is an AppBarLayout.
 */
public final class AppBarBinding implements d0.d0.a {
    public final AppBarLayout rootView;

    public AppBarBinding(AppBarLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

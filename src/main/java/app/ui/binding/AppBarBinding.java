/*
 * Wraps an AppBarLayout as a ViewBinding: the constructor stores the given layout and getRoot()
 * returns that same instance.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout rootView;

    public AppBarBinding(AppBarLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Pairs a ConstraintLayout root with its BottomNavigationView; a() returns the root, and the
 * navigation view is reached only through its field.
 */
public final class ConstraintNavBinding implements d0.d0.a {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;

    public ConstraintNavBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

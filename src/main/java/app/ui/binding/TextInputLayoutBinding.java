/*
 * Stores the caller's two views as given; nothing is inflated or looked up, and no argument is
 * checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Wraps a TextInputLayout inside a LinearLayout root; getRoot() returns the LinearLayout.
 */
public final class TextInputLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextInputLayout inputLayout;

    public TextInputLayoutBinding(LinearLayout rootView, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Wraps a TextInputLayout inside a LinearLayout root; a() returns the LinearLayout.
 */
public final class TextInputLayoutBinding implements d0.d0.a {
    public final LinearLayout rootView;
    public final TextInputLayout inputLayout;

    public TextInputLayoutBinding(LinearLayout rootView, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Two TextInputEditText fields under one LinearLayout root; getRoot() returns that root.
 */
public final class InputPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText title;
    public final TextInputEditText note;

    public InputPairBinding(LinearLayout rootView, TextInputEditText title, TextInputEditText note) {
        this.rootView = rootView;
        this.title = title;
        this.note = note;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

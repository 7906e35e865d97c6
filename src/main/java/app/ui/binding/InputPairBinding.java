/*
 * Stores the caller's views as they are; nothing is looked up or checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Two TextInputEditText fields under one LinearLayout root; getRoot() returns that root.
 */
public final class InputPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText newPasswordConfirmEditText;
    public final TextInputEditText newPasswordEditText;

    /**
     * Both inputs share a type, so passing them in swapped order compiles. The confirmation field
     * comes first and the new password second.
     */
    public InputPairBinding(LinearLayout rootView, TextInputEditText newPasswordConfirmEditText, TextInputEditText newPasswordEditText) {
        this.rootView = rootView;
        this.newPasswordConfirmEditText = newPasswordConfirmEditText;
        this.newPasswordEditText = newPasswordEditText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

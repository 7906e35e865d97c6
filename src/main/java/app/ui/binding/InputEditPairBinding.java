/*
 * Holds two TextInputEditText fields under a LinearLayout root. There is no inflate, so the caller
 * supplies all three views and each is stored as given in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class InputEditPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;

    public InputEditPairBinding(LinearLayout rootView, TextInputEditText firstInput, TextInputEditText secondInput) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

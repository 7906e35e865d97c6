package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Holds a NumberPicker under a LinearLayout root; getRoot() returns the root, not the picker.
 */
public final class NumberPickerBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final NumberPicker numberPicker;

    public NumberPickerBinding(LinearLayout rootView, NumberPicker numberPicker) {
        this.rootView = rootView;
        this.numberPicker = numberPicker;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

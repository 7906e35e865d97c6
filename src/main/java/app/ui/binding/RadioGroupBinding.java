package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public final class RadioGroupBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final RadioGroup radioGroup;

    /**
     * Holds a RadioGroup under a LinearLayout root; getRoot() returns the outer root.
     */
    public RadioGroupBinding(LinearLayout root, RadioGroup radioGroup) {
        this.rootView = root;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

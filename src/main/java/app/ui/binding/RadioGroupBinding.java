package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public final class RadioGroupBinding implements d0.d0.a {
    public final LinearLayout rootView;
    public final RadioGroup radioGroup;

    /**
     * Holds a RadioGroup under a LinearLayout root; a() returns the outer root.
     */
    public RadioGroupBinding(LinearLayout root, RadioGroup radioGroup) {
        this.rootView = root;
        this.radioGroup = radioGroup;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

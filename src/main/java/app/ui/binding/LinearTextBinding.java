package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout inner;
    public final TextView text;

    /**
     * inner is a nested LinearLayout distinct from the root; the text field holds the single
     * TextView.
     */
    public LinearTextBinding(LinearLayout root, LinearLayout inner, TextView text) {
        this.rootView = root;
        this.inner = inner;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

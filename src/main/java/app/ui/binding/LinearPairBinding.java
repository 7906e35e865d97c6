package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LinearPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout content;

    /**
     * The CircleImageView argument is accepted but not stored, so callers cannot reach it through
     * this binding.
     */
    public LinearPairBinding(LinearLayout rootView, LinearLayout content, CircleImageView image) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

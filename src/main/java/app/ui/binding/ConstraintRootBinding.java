package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norreno.mangajap.R;

/**
 * Holds a ConstraintLayout root and nothing else; getRoot() hands that root back to callers of the
 * ViewBinding interface.
 */
public final class ConstraintRootBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public ConstraintRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Inflates activity_launcher; a missing view aborts with an exception naming it.
     */
    public static ConstraintRootBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_launcher, null, false);
        return new ConstraintRootBinding((ConstraintLayout) view);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

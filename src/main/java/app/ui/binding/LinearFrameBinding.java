package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norreno.mangajap.R;

/**
 * Holds a LinearLayout root plus one FrameLayout child; getRoot() returns only the root, never the
 * frame.
 */
public final class LinearFrameBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout frame;

    public LinearFrameBinding(LinearLayout rootView, FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    /**
     * Inflates fragment_settings; a missing view aborts with an exception naming it.
     */
    public static LinearFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.settings_FrameLayout;
        FrameLayout frame = (FrameLayout) view.findViewById(R.id.settings_FrameLayout);
        if (frame != null) {
            return new LinearFrameBinding((LinearLayout) view, frame);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

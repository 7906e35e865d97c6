package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norreno.mangajap.R;

/**
 * Pairs a ConstraintLayout root with its BottomNavigationView; getRoot() returns the root, and the
 * navigation view is reached only through its field.
 */
public final class ConstraintNavBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bnvMain;

    public ConstraintNavBinding(ConstraintLayout rootView, BottomNavigationView bnvMain) {
        this.rootView = rootView;
        this.bnvMain = bnvMain;
    }

    /**
     * Inflates activity_main; a missing view aborts with an exception naming it.
     */
    public static ConstraintNavBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.bnvMain;
        BottomNavigationView bnvMain = (BottomNavigationView) view.findViewById(R.id.bnvMain);
        if (bnvMain != null) {
            return new ConstraintNavBinding((ConstraintLayout) view, bnvMain);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

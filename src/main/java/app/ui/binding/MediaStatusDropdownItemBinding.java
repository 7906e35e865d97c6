/*
 * Binds item_spinner_dropdown_media_status, whose whole layout is one TextView, so rootView is
 * both the root and the only view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norreno.mangajap.R;

import java.util.Objects;

public final class MediaStatusDropdownItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView rootView;

    public MediaStatusDropdownItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MediaStatusDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_spinner_dropdown_media_status, parent, false);
        if (attachToParent) parent.addView(view);
        // requireNonNull throws with message rootView if inflation gave null. The cast fails
        // unless the layout's root is a TextView.
        return new MediaStatusDropdownItemBinding((TextView) Objects.requireNonNull(view, "rootView"));
    }
}

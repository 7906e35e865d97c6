/*
 * Binds item_spinner_media_status, a layout made of a single TextView that serves as both root and
 * content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norreno.mangajap.R;

import java.util.Objects;

public final class MediaStatusItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView rootView;

    public MediaStatusItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MediaStatusItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_spinner_media_status, parent, false);
        if (attachToParent) parent.addView(view);
        // The cast requires the inflated root to be a TextView; requireNonNull reports a null
        // result under the name rootView.
        return new MediaStatusItemBinding((TextView) Objects.requireNonNull(view, "rootView"));
    }
}

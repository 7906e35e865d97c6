package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageTextPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final ImageView second;
    public final TextView title;
    public final TextView sub;

    /**
     * Two images and two texts under a LinearLayout root; getRoot() returns the root.
     */
    public ImageTextPairBinding(LinearLayout root, ImageView icon , ImageView second, TextView title, TextView sub) {
        this.rootView = root;
        this.icon = icon;
        this.second = second;
        this.title = title;
        this.sub = sub;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

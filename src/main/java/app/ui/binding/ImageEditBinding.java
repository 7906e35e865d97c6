package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageEditBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final ImageView closeIcon;
    public final EditText input;

    /**
     * Search row: icon and closeIcon icons around an EditText input under a LinearLayout root.
     */
    public ImageEditBinding(LinearLayout root, ImageView icon, ImageView closeIcon, EditText input) {
        this.rootView = root;
        this.icon = icon;
        this.closeIcon = closeIcon;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

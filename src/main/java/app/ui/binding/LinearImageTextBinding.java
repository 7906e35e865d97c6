package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearImageTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout content;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;

    /**
     * The constructor parameter is named root but is stored as rootView. content is a separate
     * LinearLayout that holds the icon and three texts.
     */
    public LinearImageTextBinding(LinearLayout root, LinearLayout content, ImageView icon, TextView title, TextView subtitle, TextView detail) {
        this.rootView = root;
        this.content = content;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

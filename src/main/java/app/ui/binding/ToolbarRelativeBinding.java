/*
 * Holds a toolbar screen's views under a RelativeLayout root: a divider, a back icon, a nested
 * container, a Toolbar and a header binding. There is no inflate, so the caller supplies all of
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRelativeBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final View divider;
    public final ImageView backIcon;
    /**
     * A binding object, not a view; reach its views through it.
     */
    public final LoadingStateBinding header;
    public final RelativeLayout container;
    public final Toolbar toolbar;

    public ToolbarRelativeBinding(RelativeLayout rootView, View divider, ImageView backIcon, LoadingStateBinding header, RelativeLayout container, Toolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.backIcon = backIcon;
        this.header = header;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

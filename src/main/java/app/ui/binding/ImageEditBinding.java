package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageEditBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView search;
    public final ImageView clear;
    public final EditText query;

    /**
     * Search row: search and clear icons around an EditText query under a LinearLayout root.
     */
    public ImageEditBinding(LinearLayout root, ImageView search, ImageView clear, EditText query) {
        this.rootView = root;
        this.search = search;
        this.clear = clear;
        this.query = query;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

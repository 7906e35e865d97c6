/*
 * Stores a progression row handed in by the caller. It has no inflate of its own, so every view
 * comes from the constructor arguments and getRoot() returns the LinearLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageEditBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView decrement;
    public final ImageView increment;
    public final EditText input;

    /**
     * Progression row: decrement and increment icons around an EditText input under a
     * LinearLayout root.
     */
    public ImageEditBinding(LinearLayout root, ImageView decrement, ImageView increment, EditText input) {
        this.rootView = root;
        this.decrement = decrement;
        this.increment = increment;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

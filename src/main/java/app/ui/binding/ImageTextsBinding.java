package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageTextsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView left;
    public final ImageView right;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Two ImageViews and three TextViews under a LinearLayout root. left and right are stored in
     * the order they are passed, with no check.
     */
    public ImageTextsBinding(LinearLayout root, ImageView left, ImageView right, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = root;
        this.left = left;
        this.right = right;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

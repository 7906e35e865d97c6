package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearImageThreeTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout column;
    public final ImageView icon;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * column is a nested LinearLayout, separate from root. The icon and three texts are kept as
     * individual fields in argument order.
     */
    public LinearImageThreeTextBinding(LinearLayout root, LinearLayout column, ImageView icon, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = root;
        this.column = column;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

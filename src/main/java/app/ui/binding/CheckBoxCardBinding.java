package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CheckBoxCardBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox check;
    public final TextView title;
    public final TextView subtitle;
    public final TextView extra;

    /**
     * The CardView argument is dropped; only the checkbox and three texts are kept. getRoot() returns
     * the LinearLayout root.
     */
    public CheckBoxCardBinding(LinearLayout root, CardView card, CheckBox check, TextView title, TextView subtitle, TextView extra) {
        this.rootView = root;
        this.check = check;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearThreeTextBinding implements d0.d0.a {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView sub;
    public final TextView extra;

    /**
     * Three TextViews under a LinearLayout root, stored in argument order.
     */
    public LinearThreeTextBinding(LinearLayout rootView, TextView title, TextView sub, TextView extra) {
        this.rootView = rootView;
        this.title = title;
        this.sub = sub;
        this.extra = extra;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

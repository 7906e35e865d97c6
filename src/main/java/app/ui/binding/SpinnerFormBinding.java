package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Form binding with two spinners, two icons and several texts under a LinearLayout root.
 * spinnerLayout is a nested LinearLayout, separate from rootView. getRoot() returns the outer root.
 */
public final class SpinnerFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextView label;
    public final ImageView firstIcon;
    public final TextView value;
    public final ImageView secondIcon;
    public final TextView unit;
    public final LinearLayout spinnerLayout;
    public final TextView extra;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;

    public SpinnerFormBinding(LinearLayout root, TextView label, ImageView firstIcon, TextView value, ImageView secondIcon, TextView unit, LinearLayout spinnerLayout, TextView extra, Spinner firstSpinner, Spinner secondSpinner) {
        this.rootView = root;
        this.label = label;
        this.firstIcon = firstIcon;
        this.value = value;
        this.secondIcon = secondIcon;
        this.unit = unit;
        this.spinnerLayout = spinnerLayout;
        this.extra = extra;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

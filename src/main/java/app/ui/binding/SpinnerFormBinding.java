/*
 * Builds the media progression form binding from item_media_progression. inflate finds nine views
 * in a fixed order: a label, a start icon, a value, an end icon, a unit text, an inner layout, a
 * status text and two spinners. Each lookup runs only after the previous one succeeded. When all
 * are found they go with the root to the constructor, which stores them unchanged; the first one
 * not found ends inflate with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norreno.mangajap.R;

/**
 * Form binding with two spinners, two icons and several texts under a LinearLayout root.
 * spinnerLayout is a nested LinearLayout, separate from rootView. getRoot() returns the outer root.
 */
public final class SpinnerFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    /**
     * Field names differ from ids: label, value and unit come from progression_TextView,
     * progressionValue_TextView and progressionUnit_TextView.
     */
    public final TextView label;
    /**
     * firstIcon is progressionStart_ImageView and secondIcon is progressionEnd_ImageView.
     */
    public final ImageView firstIcon;
    public final TextView value;
    public final ImageView secondIcon;
    public final TextView unit;
    /**
     * From progression_LinearLayout.
     */
    public final LinearLayout spinnerLayout;
    /**
     * extra comes from status_TextView; firstSpinner from status_Spinner and secondSpinner from
     * rating_Spinner.
     */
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

    /**
     * Inflates item_media_progression; a missing view aborts with an exception naming it.
     */
    public static SpinnerFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only. The row is attached below if asked, so the inflated
        // view, not parent, is returned.
        View view = inflater.inflate(R.layout.item_media_progression, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.progression_TextView;
        // Lookup order follows the constructor's parameter order, from label through
        // secondSpinner.
        TextView label = (TextView) view.findViewById(R.id.progression_TextView);
        if (label != null) {
            missingId = R.id.progressionStart_ImageView;
            ImageView firstIcon = (ImageView) view.findViewById(R.id.progressionStart_ImageView);
            if (firstIcon != null) {
                missingId = R.id.progressionValue_TextView;
                TextView value = (TextView) view.findViewById(R.id.progressionValue_TextView);
                if (value != null) {
                    missingId = R.id.progressionEnd_ImageView;
                    ImageView secondIcon = (ImageView) view.findViewById(R.id.progressionEnd_ImageView);
                    if (secondIcon != null) {
                        missingId = R.id.progressionUnit_TextView;
                        TextView unit = (TextView) view.findViewById(R.id.progressionUnit_TextView);
                        if (unit != null) {
                            missingId = R.id.progression_LinearLayout;
                            LinearLayout spinnerLayout = (LinearLayout) view.findViewById(R.id.progression_LinearLayout);
                            if (spinnerLayout != null) {
                                missingId = R.id.status_TextView;
                                TextView extra = (TextView) view.findViewById(R.id.status_TextView);
                                if (extra != null) {
                                    missingId = R.id.status_Spinner;
                                    Spinner firstSpinner = (Spinner) view.findViewById(R.id.status_Spinner);
                                    if (firstSpinner != null) {
                                        missingId = R.id.rating_Spinner;
                                        Spinner secondSpinner = (Spinner) view.findViewById(R.id.rating_Spinner);
                                        if (secondSpinner != null) {
                                            // Throws ClassCastException unless
                                            // item_media_progression's top view is a LinearLayout.
                                            return new SpinnerFormBinding((LinearLayout) view, label, firstIcon, value, secondIcon, unit, spinnerLayout, extra, firstSpinner, secondSpinner);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if all views through status_Spinner exist but rating_Spinner does not,
        // missingId holds R.id.rating_Spinner and its resource name is reported. A failure
        // earlier, say at progressionUnit_TextView, skips every later lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

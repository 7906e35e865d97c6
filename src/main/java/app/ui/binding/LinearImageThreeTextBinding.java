/*
 * Builds the stats item binding from item_stats. A nested LinearLayout, an icon and three texts
 * are found one after another, each only if the previous lookup succeeded, then stored with the
 * root. The first view not found ends inflate with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class LinearImageThreeTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    /**
     * From stats_LinearLayout, a layout inside the root and distinct from rootView.
     */
    public final LinearLayout column;
    public final ImageView icon;
    public final TextView firstText;
    /**
     * firstText, secondText and thirdText come from statsValue_TextView, statsLabel_TextView and
     * statsExtra_TextView respectively.
     */
    public final TextView secondText;
    public final TextView thirdText;

    public LinearImageThreeTextBinding(LinearLayout root, LinearLayout column, ImageView icon, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = root;
        this.column = column;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Inflates item_stats; a missing view aborts with an exception naming it.
     */
    public static LinearImageThreeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the item itself; parent only supplies layout
        // params.
        View view = inflater.inflate(R.layout.item_stats, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.stats_LinearLayout;
        LinearLayout column = (LinearLayout) view.findViewById(R.id.stats_LinearLayout);
        if (column != null) {
            missingId = R.id.stats_ImageView;
            ImageView icon = (ImageView) view.findViewById(R.id.stats_ImageView);
            if (icon != null) {
                missingId = R.id.statsValue_TextView;
                TextView firstText = (TextView) view.findViewById(R.id.statsValue_TextView);
                if (firstText != null) {
                    missingId = R.id.statsLabel_TextView;
                    TextView secondText = (TextView) view.findViewById(R.id.statsLabel_TextView);
                    if (secondText != null) {
                        missingId = R.id.statsExtra_TextView;
                        TextView thirdText = (TextView) view.findViewById(R.id.statsExtra_TextView);
                        if (thirdText != null) {
                            // The root of item_stats must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new LinearImageThreeTextBinding((LinearLayout) view, column, icon, firstText, secondText, thirdText);
                        }
                    }
                }
            }
        }
        // For example, if stats_LinearLayout and stats_ImageView exist but statsValue_TextView
        // does not, the value id is reported and the label and extra views are never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Builds the volume details card. inflate creates the layout detached and attaches it only on
 * request. It then looks up four TextViews in a fixed order, checking each before the next, and
 * either returns a binding or throws for the first view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norreno.mangajap.R;

/**
 * CardView root with four TextViews stored in argument order; getRoot() returns the card.
 */
public final class CardFourTextBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public CardFourTextBinding(CardView root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.rootView = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Inflates item_volume_details; a missing view aborts with an exception naming it.
     */
    public static CardFourTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false lets parent supply layout params while the
        // call still returns the new view. With true it would return parent instead, and the
        // CardView cast below would fail.
        View view = inflater.inflate(R.layout.item_volume_details, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.volumeDetailsTitle_TextView;
        TextView firstText = (TextView) view.findViewById(R.id.volumeDetailsTitle_TextView);
        if (firstText != null) {
            missingId = R.id.volumeDetailsNumber_TextView;
            TextView secondText = (TextView) view.findViewById(R.id.volumeDetailsNumber_TextView);
            if (secondText != null) {
                missingId = R.id.volumeDetailsChapters_TextView;
                TextView thirdText = (TextView) view.findViewById(R.id.volumeDetailsChapters_TextView);
                if (thirdText != null) {
                    missingId = R.id.volumeDetailsPublished_TextView;
                    TextView fourthText = (TextView) view.findViewById(R.id.volumeDetailsPublished_TextView);
                    if (fourthText != null) {
                        // The top view of item_volume_details must be a CardView, or this cast
                        // throws ClassCastException.
                        return new CardFourTextBinding((CardView) view, firstText, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if the title and number views exist but
        // the chapters view does not, missingId still holds R.id.volumeDetailsChapters_TextView
        // and its resource name ends the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Builds the episode row binding from item_episode, attaching it on request, then finds the
 * number, title and date TextViews in that order. A lookup runs only after the previous one
 * succeeded, so at most one id is ever reported missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norreno.mangajap.R;

public final class CardTextsBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * CardView root with three TextViews; getRoot() returns the card itself.
     */
    public CardTextsBinding(CardView root, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Inflates item_episode; a missing view aborts with an exception naming it.
     */
    public static CardTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the return value is the inflated card itself; parent, if
        // given, only supplies layout params.
        View view = inflater.inflate(R.layout.item_episode, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.episodeNumber_TextView;
        TextView firstText = (TextView) view.findViewById(R.id.episodeNumber_TextView);
        if (firstText != null) {
            missingId = R.id.episodeTitle_TextView;
            TextView secondText = (TextView) view.findViewById(R.id.episodeTitle_TextView);
            if (secondText != null) {
                missingId = R.id.episodeDate_TextView;
                TextView thirdText = (TextView) view.findViewById(R.id.episodeDate_TextView);
                if (thirdText != null) {
                    // Fails with ClassCastException unless item_episode's top view is a CardView.
                    return new CardTextsBinding((CardView) view, firstText, secondText, thirdText);
                }
            }
        }
        // For example, if episodeNumber_TextView is found but episodeTitle_TextView is not, the
        // date view is never searched and the title id's resource name is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

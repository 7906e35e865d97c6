/*
 * Builds the agenda card binding from item_agenda_anime, attaching it only on request. It looks up
 * a nested card, a cover image and three texts in that order, and each lookup must succeed before
 * the next runs. The first failure ends inflate with an exception; otherwise the five views and
 * the root card go to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norreno.mangajap.R;

public final class CardPairTextBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    /**
     * Set by inflate from agendaChip_CardView, a card inside the root card; it is not the root.
     */
    public final CardView chipCard;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;

    /**
     * CardView root containing a second CardView, chipCard, plus an image and three texts. getRoot()
     * returns the outer card.
     */
    public CardPairTextBinding(CardView root, CardView chipCard, ImageView image, TextView title, TextView subtitle, TextView detail) {
        this.rootView = root;
        this.chipCard = chipCard;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    /**
     * Inflates item_agenda_anime; a missing view aborts with an exception naming it.
     */
    public static CardPairTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is used here only for layout params. Attaching is done below so that the inflated
        // view, not parent, is what gets cast and bound.
        View view = inflater.inflate(R.layout.item_agenda_anime, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.agendaChip_CardView;
        CardView chipCard = (CardView) view.findViewById(R.id.agendaChip_CardView);
        if (chipCard != null) {
            missingId = R.id.agendaCover_ImageView;
            ImageView image = (ImageView) view.findViewById(R.id.agendaCover_ImageView);
            if (image != null) {
                missingId = R.id.agendaTitle_TextView;
                TextView title = (TextView) view.findViewById(R.id.agendaTitle_TextView);
                if (title != null) {
                    missingId = R.id.agendaNext_TextView;
                    TextView subtitle = (TextView) view.findViewById(R.id.agendaNext_TextView);
                    if (subtitle != null) {
                        missingId = R.id.agendaStatus_TextView;
                        TextView detail = (TextView) view.findViewById(R.id.agendaStatus_TextView);
                        if (detail != null) {
                            // Casting the root to CardView throws ClassCastException if the
                            // layout's top view is some other type.
                            return new CardPairTextBinding((CardView) view, chipCard, image, title, subtitle, detail);
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed. For example, with chip, cover and
        // title found but agendaNext_TextView absent, that id's resource name is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

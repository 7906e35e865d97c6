package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardPairTextBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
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

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

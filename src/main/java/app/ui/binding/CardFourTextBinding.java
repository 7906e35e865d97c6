package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

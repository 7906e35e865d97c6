package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

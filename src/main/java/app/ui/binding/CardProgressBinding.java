package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding rooted at a LinearLayout that holds a CardView with cover, checkbox and two texts, plus
 * a ProgressBar. getRoot() returns the LinearLayout, not the card.
 */
public final class CardProgressBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final CardView card;
    public final ImageView cover;
    public final CheckBox check;
    public final TextView title;
    public final TextView sub;

    public CardProgressBinding(LinearLayout rootView, ProgressBar progressBar, CardView card, ImageView cover, CheckBox check, TextView title, TextView sub) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.card = card;
        this.cover = cover;
        this.check = check;
        this.title = title;
        this.sub = sub;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

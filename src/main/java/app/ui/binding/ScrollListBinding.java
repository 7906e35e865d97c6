package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding implements androidx.viewbinding.ViewBinding {
    public final ScrollView rootView;
    public final ConstraintPairBinding top;
    public final ConstraintPairOtherBinding footer;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final LinearLayout container;
    public final RecyclerView fourthList;
    public final RecyclerView fifthList;

    /**
     * ScrollView root holding five RecyclerViews and two nested bindings. top and footer are
     * bindings, not views, so use their getRoot() to reach the views.
     */
    public ScrollListBinding(ScrollView root, ConstraintPairBinding top, ConstraintPairOtherBinding footer,
                             RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, LinearLayout container, RecyclerView fourthList, RecyclerView fifthList) {
        this.rootView = root;
        this.top = top;
        this.footer = footer;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.container = container;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

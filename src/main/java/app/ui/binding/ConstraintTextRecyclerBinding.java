package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintTextRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final RecyclerView list;
    public final LoadingStateBinding footer;

    /**
     * The AppBarBinding argument is not stored; only the title, list and footer binding are kept.
     */
    public ConstraintTextRecyclerBinding(ConstraintLayout rootView, TextView title, AppBarBinding appBar, RecyclerView list, LoadingStateBinding footer) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

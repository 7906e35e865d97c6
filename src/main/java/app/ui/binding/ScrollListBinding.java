package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norreno.mangajap.R;

public final class ScrollListBinding implements androidx.viewbinding.ViewBinding {
    public final ScrollView rootView;
    public final LoadingStateBinding top;
    public final EmptyStateBinding footer;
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
    public ScrollListBinding(ScrollView root, LoadingStateBinding top, EmptyStateBinding footer,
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

    /**
     * Inflates fragment_discover; a missing view aborts with an exception naming it.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.isLoading;
        ConstraintLayout isLoading = (ConstraintLayout) view.findViewById(R.id.isLoading);
        if (isLoading != null) {
            missingId = R.id.isUpdating;
            ConstraintLayout isUpdating = (ConstraintLayout) view.findViewById(R.id.isUpdating);
            if (isUpdating != null) {
                missingId = R.id.people_RecyclerView;
                RecyclerView firstList = (RecyclerView) view.findViewById(R.id.people_RecyclerView);
                if (firstList != null) {
                    missingId = R.id.trendingManga_RecyclerView;
                    RecyclerView secondList = (RecyclerView) view.findViewById(R.id.trendingManga_RecyclerView);
                    if (secondList != null) {
                        missingId = R.id.trendingAnime_RecyclerView;
                        RecyclerView thirdList = (RecyclerView) view.findViewById(R.id.trendingAnime_RecyclerView);
                        if (thirdList != null) {
                            missingId = R.id.search_LinearLayout;
                            LinearLayout container = (LinearLayout) view.findViewById(R.id.search_LinearLayout);
                            if (container != null) {
                                missingId = R.id.recentManga_RecyclerView;
                                RecyclerView fourthList = (RecyclerView) view.findViewById(R.id.recentManga_RecyclerView);
                                if (fourthList != null) {
                                    missingId = R.id.recentAnime_RecyclerView;
                                    RecyclerView fifthList = (RecyclerView) view.findViewById(R.id.recentAnime_RecyclerView);
                                    if (fifthList != null) {
                                        return new ScrollListBinding((ScrollView) view, new LoadingStateBinding(isLoading, isLoading), new EmptyStateBinding(isUpdating, isUpdating), firstList, secondList, thirdList, container, fourthList, fifthList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

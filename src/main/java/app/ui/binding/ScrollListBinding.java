/*
 * Builds the discover screen binding from fragment_discover, rooted at a ScrollView. inflate looks
 * up two state layouts, five RecyclerViews and a search layout in a fixed order, each only after
 * the previous one was found. It wraps the two state layouts in LoadingStateBinding and
 * EmptyStateBinding and passes everything to the constructor. The first view not found ends
 * inflate with an exception naming its id, so renaming or removing any of the eight ids in the
 * layout breaks inflation.
 */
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
    /**
     * Built by inflate from the ConstraintLayout with id isLoading; isUpdating comes from the one
     * with id isUpdating.
     */
    public final LoadingStateBinding isLoading;
    public final EmptyStateBinding isUpdating;
    /**
     * The five RecyclerViews come from people_RecyclerView, trendingManga_RecyclerView,
     * trendingAnime_RecyclerView, recentManga_RecyclerView and recentAnime_RecyclerView.
     */
    public final RecyclerView peopleRecyclerView;
    public final RecyclerView trendingMangaRecyclerView;
    public final RecyclerView trendingAnimeRecyclerView;
    /**
     * From search_LinearLayout.
     */
    public final LinearLayout search;
    public final RecyclerView rvRecentManga;
    public final RecyclerView rvRecentAnime;

    /**
     * ScrollView root holding five RecyclerViews and two nested bindings. isLoading and
     * isUpdating are bindings, not views, so use their getRoot() to reach the views.
     */
    public ScrollListBinding(ScrollView root, LoadingStateBinding isLoading, EmptyStateBinding isUpdating,
                             RecyclerView peopleRecyclerView, RecyclerView trendingMangaRecyclerView, RecyclerView trendingAnimeRecyclerView, LinearLayout search, RecyclerView rvRecentManga, RecyclerView rvRecentAnime) {
        this.rootView = root;
        this.isLoading = isLoading;
        this.isUpdating = isUpdating;
        this.peopleRecyclerView = peopleRecyclerView;
        this.trendingMangaRecyclerView = trendingMangaRecyclerView;
        this.trendingAnimeRecyclerView = trendingAnimeRecyclerView;
        this.search = search;
        this.rvRecentManga = rvRecentManga;
        this.rvRecentAnime = rvRecentAnime;
    }

    /**
     * Inflates fragment_discover; a missing view aborts with an exception naming it.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the ScrollView itself. parent only lends layout params and
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.isLoading;
        // The state layouts are looked up first, so a missing one stops inflate before any list is
        // searched. Both must be ConstraintLayouts, or the casts throw ClassCastException.
        ConstraintLayout isLoading = (ConstraintLayout) view.findViewById(R.id.isLoading);
        if (isLoading != null) {
            missingId = R.id.isUpdating;
            ConstraintLayout isUpdating = (ConstraintLayout) view.findViewById(R.id.isUpdating);
            if (isUpdating != null) {
                missingId = R.id.people_RecyclerView;
                RecyclerView peopleRecyclerView = (RecyclerView) view.findViewById(R.id.people_RecyclerView);
                if (peopleRecyclerView != null) {
                    missingId = R.id.trendingManga_RecyclerView;
                    RecyclerView trendingMangaRecyclerView = (RecyclerView) view.findViewById(R.id.trendingManga_RecyclerView);
                    if (trendingMangaRecyclerView != null) {
                        missingId = R.id.trendingAnime_RecyclerView;
                        RecyclerView trendingAnimeRecyclerView = (RecyclerView) view.findViewById(R.id.trendingAnime_RecyclerView);
                        if (trendingAnimeRecyclerView != null) {
                            missingId = R.id.search_LinearLayout;
                            LinearLayout search = (LinearLayout) view.findViewById(R.id.search_LinearLayout);
                            if (search != null) {
                                missingId = R.id.recentManga_RecyclerView;
                                RecyclerView rvRecentManga = (RecyclerView) view.findViewById(R.id.recentManga_RecyclerView);
                                if (rvRecentManga != null) {
                                    missingId = R.id.recentAnime_RecyclerView;
                                    RecyclerView rvRecentAnime = (RecyclerView) view.findViewById(R.id.recentAnime_RecyclerView);
                                    if (rvRecentAnime != null) {
                                        // Each state layout goes in as both arguments of its
                                        // binding. The root cast needs fragment_discover's top
                                        // view to be a ScrollView.
                                        return new ScrollListBinding((ScrollView) view, new LoadingStateBinding(isLoading, isLoading), new EmptyStateBinding(isUpdating, isUpdating), peopleRecyclerView, trendingMangaRecyclerView, trendingAnimeRecyclerView, search, rvRecentManga, rvRecentAnime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both state layouts and the people and trending lists exist but
        // search_LinearLayout does not, the search id is reported and the two recent lists are
        // never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

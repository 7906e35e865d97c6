/*
 * Tab listener for the search screen. On selection it maps the tab's position to a SearchTab,
 * stores it as the fragment's current tab, switches the view, then runs the matching search with
 * the current query; reselect and unselect do nothing.
 */
package app.search;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.fragments.search.SearchFragment;

public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
    public final SearchFragment fragment;

    public SearchTabListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    // Switches to the chosen tab and reloads its results for the current query
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions index SearchTab.values(), so the tab order in the layout must match the enum
        // order; a position past the last constant throws.
        fragment.actualTab = SearchFragment.SearchTab.values()[tab.getPosition()];

        fragment.switchTab(fragment.actualTab);

        switch (fragment.actualTab) {
            case Manga:
                fragment.getViewModel().searchManga(fragment.query);
                break;

            case Anime:
                fragment.getViewModel().searchAnime(fragment.query);
                break;

            case Users:
                fragment.getViewModel().searchUsers(fragment.query);
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}

/*
 * Tests the search screen, reached from the main screen's search bar, whose three tabs (Manga,
 * Anime, Users) each hold their own result list. Results are read from the
 * SearchFragment.SearchTab enum constants, which expose each tab's item list and child fragment.
 * They are counted by item type, because the lists also hold an ad, an add-entry row and a
 * LoadMore footer. Tests type a query into the search field and wait for the shown tab's results.
 * They then page with the footer, switch tabs, open a result and go back, add a result to the
 * library, propose a missing title or provoke an error.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.adapters.MangaJapAdapter;
import com.norreno.mangajap.fragments.search.SearchFragment;
import com.norreno.mangajap.models.LoadMore;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.shared.helpers.ActivityHelper;

public class SearchTest extends SignedInTest {

    /**
     * Kept so a test can recreate the same activity.
     */
    private ActivityController<MainActivity> controller;

    private void openSearch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Tapping the search bar opens the search destination; the tests start once its TabLayout
        // exists.
        activity.findViewById(R.id.search_LinearLayout).performClick();
        waitFor(() -> activity.findViewById(R.id.search_TabLayout) != null);
    }

    /**
     * Only sets the text and presses nothing, so every search in these tests is started by the
     * typing alone.
     */
    private void type(String query) {
        ((EditText) activity.findViewById(R.id.search_EditText)).setText(query);
    }

    private TabLayout tabs() {
        return activity.findViewById(R.id.search_TabLayout);
    }

    /**
     * Casts the tab fragment's container to RecyclerView; the back-navigation waits check it for
     * null before using it.
     */
    private RecyclerView list(SearchFragment.SearchTab tab) {
        return (RecyclerView) tab.fragment.getContainer();
    }

    /**
     * Counts only items of the given layout type, leaving out ads, add-entry rows and the footer.
     */
    private long results(SearchFragment.SearchTab tab, MangaJapAdapter.Type type) {
        return tab.getList().stream().filter(item -> item.getTypeLayout() == type).count();
    }

    @Test
    public void typingSearchesTheShownTabAndSwitchingTabsSearchesAgain() {
        openSearch();
        assertEquals(3, tabs().getTabCount());
        assertEquals("Manga", tabs().getTabAt(0).getText().toString());
        assertEquals("Anime", tabs().getTabAt(1).getText().toString());
        assertEquals("Users", tabs().getTabAt(2).getText().toString());
        assertEquals(0, tabs().getSelectedTabPosition());

        type("blade");
        // The Manga tab is selected, so typing searches manga, and the first page brings 10
        // matches.
        waitFor(() -> results(SearchFragment.SearchTab.Manga, MangaJapAdapter.Type.MANGA_SEARCH) == 10);
        List<MangaJapAdapter.AdapterItem> manga = SearchFragment.SearchTab.Manga.getList();
        // 10 results, the add-entry row (fewer than 15 results), the ad at 3, the footer last
        assertEquals(13, manga.size());
        // With 10 results the ad takes index 3, so the results sit at 0 to 2 and 4 to 10, the
        // add-entry row at 11 and the footer at 12.
        assertEquals(MangaJapAdapter.Type.AD_SEARCH, manga.get(3).getTypeLayout());
        assertEquals(MangaJapAdapter.Type.MANGA_SEARCH_ADD, manga.get(11).getTypeLayout());
        assertTrue(manga.get(12) instanceof LoadMore);
        assertTrue(((TextView) row(list(SearchFragment.SearchTab.Manga), 0).findViewById(R.id.mediaTitle_TextView)).getText().toString()
                .toLowerCase().contains("blade"));

        // No anime title holds "blade": the anime list gets only its add-entry row, ad and footer
        tabs().getTabAt(1).select();
        // Selecting the Anime tab searches again with the query already typed.
        waitFor(() -> SearchFragment.SearchTab.Anime.getList().size() == 3);
        assertEquals(MangaJapAdapter.Type.ANIME_SEARCH_ADD, SearchFragment.SearchTab.Anime.getList().get(0).getTypeLayout());

        // On the Users tab the new query "read" must match only the reader account.
        tabs().getTabAt(2).select();
        type("read");
        waitFor(() -> results(SearchFragment.SearchTab.Users, MangaJapAdapter.Type.USER_SEARCH) == 1);
        assertEquals("reader", ((TextView) row(list(SearchFragment.SearchTab.Users), 0).findViewById(R.id.userPseudo_TextView)).getText().toString());
    }

    @Test
    public void theFooterLoadsTheNextPageUntilThereIsNone() {
        openSearch();
        type("blade");
        waitFor(() -> results(SearchFragment.SearchTab.Manga, MangaJapAdapter.Type.MANGA_SEARCH) == 10);
        // The footer is the last of the 13 items and reports more data after the first page.
        LoadMore footer = (LoadMore) SearchFragment.SearchTab.Manga.getList().get(12);
        assertTrue(footer.isMoreDataAvailable());

        // Reaching the footer's row asks for the next page, and 3 more results arrive. After this
        // last page the footer reports no more data, is not loading and is still the last item.
        row(list(SearchFragment.SearchTab.Manga), 12);
        waitFor(() -> results(SearchFragment.SearchTab.Manga, MangaJapAdapter.Type.MANGA_SEARCH) == 13);
        assertFalse(footer.isMoreDataAvailable());
        assertFalse(footer.isLoading());
        assertEquals(footer, SearchFragment.SearchTab.Manga.getList().get(SearchFragment.SearchTab.Manga.getList().size() - 1));
    }

    @Test
    public void aFailedNextPageLetsTheFooterAskAgain() {
        openSearch();
        type("blade");
        waitFor(() -> results(SearchFragment.SearchTab.Manga, MangaJapAdapter.Type.MANGA_SEARCH) == 10);
        LoadMore footer = (LoadMore) SearchFragment.SearchTab.Manga.getList().get(12);
        // Overwriting the access token makes the next-page request fail.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();

        // Reaching the footer sends the failing request, and the error toast must appear.
        row(list(SearchFragment.SearchTab.Manga), 12);
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        // The footer may ask again when it is next shown
        assertFalse(footer.isLoading());
        assertTrue(footer.isMoreDataAvailable());
    }

    @Test
    public void backFromAResultShowsTheSameThreeLists() {
        openSearch();
        type("blade");
        waitFor(() -> results(SearchFragment.SearchTab.Manga, MangaJapAdapter.Type.MANGA_SEARCH) == 10);
        // This SearchFragment instance is kept so its child fragments can be counted after coming
        // back.
        SearchFragment search = (SearchFragment) ActivityHelper.getCurrentFragment(activity);
        // Opening the first manga result moves to the manga destination.
        row(list(SearchFragment.SearchTab.Manga), 0).performClick();
        waitFor(() -> Navigation.findNavController(activity, R.id.nav_main_fragment).getCurrentDestination().getId() == R.id.manga);

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> activity.findViewById(R.id.search_TabLayout) != null && list(SearchFragment.SearchTab.Manga) != null
                && list(SearchFragment.SearchTab.Manga).isShown() && list(SearchFragment.SearchTab.Manga).getAdapter().getItemCount() == 13);
        // Exactly three child fragments and three views in the frame layout: coming back must not
        // add a second set of tab lists.
        assertEquals(3, search.getChildFragmentManager().getFragments().size());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.search_FrameLayout)).getChildCount());

        // And so does a recreated screen
        activity = controller.recreate().get();
        waitFor(() -> activity.findViewById(R.id.search_TabLayout) != null && list(SearchFragment.SearchTab.Manga) != null
                && list(SearchFragment.SearchTab.Manga).isShown());
        // Reassigned because the recreated activity holds a new fragment instance.
        search = (SearchFragment) ActivityHelper.getCurrentFragment(activity);
        assertEquals(3, search.getChildFragmentManager().getFragments().size());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.search_FrameLayout)).getChildCount());
    }

    @Test
    public void addingAResultMarksItAdded() {
        openSearch();
        tabs().getTabAt(1).select();
        type("star");
        // On the Anime tab, "star" gives a full first page of 10.
        waitFor(() -> results(SearchFragment.SearchTab.Anime, MangaJapAdapter.Type.ANIME_SEARCH) == 10);
        RecyclerView anime = list(SearchFragment.SearchTab.Anime);
        ((CheckBox) row(anime, 0).findViewById(R.id.mediaIsAdd_CheckBox)).performClick();

        // Checking the first result's mark creates one anime entry, added and linked to the
        // reader. The box then shows as checked.
        waitFor(() -> server.all("anime-entries").size() == 1);
        JSONObject entry = server.all("anime-entries").get(0);
        assertTrue(entry.optJSONObject("attributes").optBoolean("isAdd"));
        assertEquals(userId, entry.optJSONObject("relationships").optJSONObject("user").optJSONObject("data").optString("id"));
        waitFor(() -> ((CheckBox) row(anime, 0).findViewById(R.id.mediaIsAdd_CheckBox)).isChecked());

        // The same on the Manga tab. The wait also requires the first row to show a "blade" match,
        // so the click lands on a row bound to a result.
        tabs().getTabAt(0).select();
        type("blade");
        RecyclerView manga = list(SearchFragment.SearchTab.Manga);
        waitFor(() -> results(SearchFragment.SearchTab.Manga, MangaJapAdapter.Type.MANGA_SEARCH) == 10
                && ((TextView) row(manga, 0).findViewById(R.id.mediaTitle_TextView)).getText().toString().toLowerCase().contains("blade"));
        ((CheckBox) row(manga, 0).findViewById(R.id.mediaIsAdd_CheckBox)).performClick();
        waitFor(() -> server.all("manga-entries").size() == 1);
        waitFor(() -> ((CheckBox) row(manga, 0).findViewById(R.id.mediaIsAdd_CheckBox)).isChecked());
    }

    @Test
    public void proposingAMissingAnimeSendsTheRequest() {
        openSearch();
        tabs().getTabAt(1).select();
        // No anime matches, so the list holds only the add-entry row at 0, the ad and the footer.
        type("Moon Hopper");
        waitFor(() -> SearchFragment.SearchTab.Anime.getList().size() == 3);
        assertEquals(MangaJapAdapter.Type.ANIME_SEARCH_ADD, SearchFragment.SearchTab.Anime.getList().get(0).getTypeLayout());

        // Tapping the add-entry row opens a dialog filled with the query.
        row(list(SearchFragment.SearchTab.Anime), 0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText title = ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.editText_TextInputLayout)).getEditText();
        assertEquals("Moon Hopper", title.getText().toString());
        // Confirming sends one request carrying the title, the type "anime" and the reader. It
        // then shows the will-be-added toast and closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> server.all("requests").size() == 1);
        JSONObject request = server.all("requests").get(0);
        assertEquals("Moon Hopper", request.optJSONObject("attributes").optString("data"));
        assertEquals("anime", request.optJSONObject("attributes").optString("requestType"));
        assertEquals(userId, request.optJSONObject("relationships").optJSONObject("user").optJSONObject("data").optString("id"));
        waitFor(() -> context().getString(R.string.media_will_be_added, "Moon Hopper").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyQueryFindsNothingAndAFailedSearchShowsTheError() {
        openSearch();
        type("blade");
        waitFor(() -> results(SearchFragment.SearchTab.Manga, MangaJapAdapter.Type.MANGA_SEARCH) == 10);
        // A query of spaces only must clear the manga results down to none.
        type("   ");
        waitFor(() -> results(SearchFragment.SearchTab.Manga, MangaJapAdapter.Type.MANGA_SEARCH) == 0);

        // With the token overwritten, the next search fails: the error toast shows, the loading
        // overlay is hidden and the screen stays on search.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();
        type("star");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context().getString(R.string.serverError), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());
        assertEquals(R.id.search, Navigation.findNavController(activity, R.id.nav_main_fragment).getCurrentDestination().getId());
    }
}

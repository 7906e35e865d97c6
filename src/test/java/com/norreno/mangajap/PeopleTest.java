/*
 * Covers the person screen reached from discover. launch() runs before each test and waits for the
 * people row's adapter; open() navigates with a peopleId and a name and waits for the
 * PeopleFragment's tabs; list() reads a tab's RecyclerView from the fragment's own fragments. The
 * tab count follows the kinds of credit found: two for the first person in the row and one for
 * person 3, and a cover in a tab opens that work.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.fragments.people.PeopleFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.common.shared.helpers.ActivityHelper;

public class PeopleTest extends SignedInTest {

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.people_RecyclerView)).getAdapter() != null);
    }

    private PeopleFragment open(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("peopleId", id);
        bundle.putString("peopleName", name);
        navController().navigate(R.id.action_discover_to_people, bundle);
        // Waits until the tab layout exists and has at least one tab.
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) instanceof PeopleFragment
                && activity.findViewById(R.id.pager_TabLayout) != null && ((TabLayout) activity.findViewById(R.id.pager_TabLayout)).getTabCount() > 0);
        return (PeopleFragment) ActivityHelper.getCurrentFragment(activity);
    }

    private RecyclerView list(PeopleFragment fragment, int position) {
        // Uses PeopleFragment's own getFragments(), one list fragment per tab in tab order.
        Fragment list = fragment.getFragments().get(position);
        return (RecyclerView) list.getView();
    }

    @Test
    public void thePeopleRowOpensThePersonWithTheirMangaAndAnimeTabs() {
        // Tapping the person's text in the discover row opens the person, not a work.
        row(activity.findViewById(R.id.people_RecyclerView), 0).findViewById(R.id.peopleMore_TextView).performClick();
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) instanceof PeopleFragment
                && ((TabLayout) activity.findViewById(R.id.pager_TabLayout)).getTabCount() == 2);
        PeopleFragment fragment = (PeopleFragment) ActivityHelper.getCurrentFragment(activity);

        // The action bar title is the person's name.
        assertEquals("Elena Quillfeather", activity.getSupportActionBar().getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.pager_TabLayout);
        assertEquals("Manga", tabs.getTabAt(0).getText().toString());
        assertEquals("Anime", tabs.getTabAt(1).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());

        View manga = row(list(fragment, 0), 0);
        // Each row in a person's tab has some text in its peopleMore view.
        assertTrue(((TextView) manga.findViewById(R.id.peopleMore_TextView)).getText().length() > 0);
        manga.findViewById(R.id.peopleStaff1_ImageView).performClick();
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.manga);
        // The row's name view holds the work's title, which the tap passes to the manga screen as
        // mangaTitle.
        assertEquals(((TextView) manga.findViewById(R.id.peopleName_TextView)).getText().toString(),
                navController().getBackStackEntry(R.id.manga).getArguments().getString("mangaTitle"));

        // Back from the work shows the lists again, in either tab
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Waits for the same fragment instance to be current again, with both tabs rebuilt and
        // loading hidden.
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) == fragment && ((TabLayout) activity.findViewById(R.id.pager_TabLayout)).getTabCount() == 2
                && activity.findViewById(R.id.isLoading).getVisibility() == View.GONE);
        assertTrue(list(fragment, 0).isShown() && list(fragment, 0).getAdapter().getItemCount() > 0);
        ((TabLayout) activity.findViewById(R.id.pager_TabLayout)).getTabAt(1).select();
        // Selecting the anime tab swaps which list is shown.
        waitFor(() -> list(fragment, 1).isShown() && !list(fragment, 0).isShown());
        assertTrue(list(fragment, 1).getAdapter().getItemCount() > 0);
    }

    @Test
    public void aPersonWithOneKindOfStaffHasOneTab() {
        PeopleFragment fragment = open("3", "Tomas Vireo");
        TabLayout tabs = activity.findViewById(R.id.pager_TabLayout);
        // Person 3 has a single Anime tab at index 0.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Anime", tabs.getTabAt(0).getText().toString());

        row(list(fragment, 0), 0).findViewById(R.id.peopleStaff1_ImageView).performClick();
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.anime);
    }

    @Test
    public void aFailedLoadShowsItsToast() {
        Bundle bundle = new Bundle();
        // A person id the server fails on gives the server-error toast, and the loading overlay
        // still hides.
        bundle.putString("peopleId", "404");
        bundle.putString("peopleName", "nobody");
        navController().navigate(R.id.action_discover_to_people, bundle);
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());
    }
}

/*
 * Checks the agenda screen for a signed-in user against the test API server. Before each test, a
 * user signs up and signs in and gets four entries: manga 1 and 2 reading, manga 3 completed, and
 * anime 4 watching. openAgenda starts MainActivity, picks the agenda in the bottom navigation and
 * waits for rows. list reads a tab's RecyclerView from the agenda's child fragments.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.fragments.agenda.AgendaFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.common.shared.helpers.ActivityHelper;

public class AgendaTest extends SignedInTest {

    @Before
    public void login() throws Exception {
        userId = signUp("reader", "reader@example.com", "secret1");
        signIn("reader@example.com", "secret1");
        entry("manga", "1", new JSONObject().put("isAdd", true).put("status", "reading").put("volumesRead", 2));
        entry("manga", "2", new JSONObject().put("isAdd", true).put("status", "reading"));
        entry("manga", "3", new JSONObject().put("isAdd", true).put("status", "completed"));
        entry("anime", "4", new JSONObject().put("isAdd", true).put("status", "watching").put("episodesWatch", 3));
    }

    private AgendaFragment openAgenda() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bnvMain)).setSelectedItemId(R.id.agenda);
        // Waits until the first tab's list has rows, so adapters are read only after the agenda
        // data has arrived.
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) instanceof AgendaFragment && list(0) != null && list(0).getAdapter().getItemCount() > 0);
        return (AgendaFragment) ActivityHelper.getCurrentFragment(activity);
    }

    private RecyclerView list(int tab) {
        AgendaFragment agenda = (AgendaFragment) ActivityHelper.getCurrentFragment(activity);
        Fragment list = agenda.getChildFragmentManager().getFragments().get(tab);
        return (RecyclerView) list.getView();
    }

    @Test
    public void theCardsListTheEntriesInProgressAndOpenTheAnime() {
        AgendaFragment agenda = openAgenda();
        TabLayout tabs = activity.findViewById(R.id.agenda_TabLayout);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(AgendaFragment.AgendaTab.Manga, agenda.actualTab);
        // Only the two reading manga count, and the completed manga 3 is left out.
        assertEquals(2, list(0).getAdapter().getItemCount());
        assertFalse(agenda.getChildFragmentManager().getFragments().get(0).isHidden());
        // the most recently changed entry first: manga 1, read 2 of 5 volumes, comes second
        assertEquals("3", ((TextView) row(list(0), 1).findViewById(R.id.tv_volume_remaining_count)).getText().toString());

        // Selecting the anime tab also stores Anime under display_first, the key GeneralPreference
        // reads.
        tabs.getTabAt(1).select();
        assertEquals(AgendaFragment.AgendaTab.Anime, agenda.actualTab);
        assertEquals("Anime", context().getSharedPreferences("com.norreno.mangajap.general_preferences", Context.MODE_PRIVATE).getString("display_first", null));
        // The manga list is hidden rather than removed, and the test waits for that instead of
        // checking right away.
        waitFor(() -> agenda.getChildFragmentManager().getFragments().get(0).isHidden());
        assertEquals(1, list(1).getAdapter().getItemCount());
        // Anime 4 was set to 3 episodes watched in login, so the next one is episode 4.
        assertEquals("Next: episode 4 of 24", ((TextView) row(list(1), 0).findViewById(R.id.agendaNext_TextView)).getText().toString());

        row(list(1), 0).performClick();
        // Clicking the row navigates to the anime screen, passing the entry's anime id.
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.anime);
        assertEquals("4", navController().getBackStackEntry(R.id.anime).getArguments().getString("animeId"));
    }

    @Test
    public void theTabChosenLastShowsFirst() {
        // Stored before the activity starts, so the agenda must open on the anime tab with the
        // manga list hidden.
        context().getSharedPreferences("com.norreno.mangajap.general_preferences", Context.MODE_PRIVATE).edit().putString("display_first", "Anime").commit();
        AgendaFragment agenda = openAgenda();
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.agenda_TabLayout)).getSelectedTabPosition());
        assertEquals(AgendaFragment.AgendaTab.Anime, agenda.actualTab);
        assertTrue(agenda.getChildFragmentManager().getFragments().get(0).isHidden());
    }
}

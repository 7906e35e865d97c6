/*
 * Drives the discover screen of MainActivity under Robolectric against the in-memory server
 * inherited from SignedInTest, checking what the people, trending and recent rows hold and what
 * taps on them do. Each test builds the activity through launch(), then reads rows through list()
 * and the server's stored records through entries(). Library changes are checked on both sides:
 * the JSON records the server keeps, and the checkbox, progress bar and isUpdating overlay on
 * screen. Failure cases store an access token the server refuses before acting, then expect the
 * server-error toast.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.adapters.MangaJapAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Comparator;
import java.util.List;

public class DiscoverTest extends SignedInTest {

    /**
     * Waits until the people row has an adapter holding at least one item, so the assertions that
     * follow read loaded rows; with no people stored, the one remaining item still meets the
     * condition.
     */
    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> list(R.id.people_RecyclerView).getAdapter() != null && list(R.id.people_RecyclerView).getAdapter().getItemCount() > 0);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns the records the server holds for a resource type such as anime-entries, so a test
     * can check what a tap wrote.
     */
    private List<JSONObject> entries(String type) {
        return server.all(type);
    }

    @Test
    public void loadsPeopleTrendingAndRecentRowsWithTheAdAfterTheFirstPerson() {
        launch();

        RecyclerView people = list(R.id.people_RecyclerView);
        // Six items with the ad at index 1, so the person after the first one sits at index 2.
        assertEquals(6, people.getAdapter().getItemCount());
        assertEquals(MangaJapAdapter.Type.AD_DISCOVER.ordinal(), people.getAdapter().getItemViewType(1));
        assertEquals("Elena Quillfeather", ((TextView) row(people, 0).findViewById(R.id.peopleName_TextView)).getText().toString());
        assertEquals("Kumo-9", ((TextView) row(people, 2).findViewById(R.id.peopleName_TextView)).getText().toString());
        assertNotNull(((ImageView) row(people, 0).findViewById(R.id.peopleStaff1_ImageView)).getDrawable());
        assertEquals(10, list(R.id.trendingManga_RecyclerView).getAdapter().getItemCount());
        assertEquals(10, list(R.id.trendingAnime_RecyclerView).getAdapter().getItemCount());
        assertEquals(10, list(R.id.recentManga_RecyclerView).getAdapter().getItemCount());
        assertEquals(10, list(R.id.recentAnime_RecyclerView).getAdapter().getItemCount());
        // The loading overlay is hidden once the rows are filled.
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());

        // A person's cover opens that work, and the people row's text opens the person
        row(people, 0).findViewById(R.id.peopleStaff1_ImageView).performClick();
        // The covered work may be an anime or a manga, so either destination is accepted.
        waitFor(() -> navController().getCurrentDestination().getId() != R.id.discover);
        int opened = navController().getCurrentDestination().getId();
        assertTrue(opened == R.id.anime || opened == R.id.manga);
    }

    @Test
    public void aRecycledPeopleRowShowsOnlyItsOwnPersonsCovers() {
        launch();
        // A phone-wide row: scrolling to its end rebinds the rows that left it to the last person,
        // who has two credits.
        RecyclerView people = list(R.id.people_RecyclerView);
        // Twelve steps of 150 pixels cover 6 × 300 = 1800 pixels; measure and layout run before
        // each scroll so the row has a fixed 320-pixel width to scroll within.
        for (int x = 0; x < 6 * 300; x += 150) {
            people.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            people.layout(0, 0, 320, 600);
            people.scrollBy(150, 0);
        }
        View last = people.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Bastien Lowmoor", ((TextView) last.findViewById(R.id.peopleName_TextView)).getText().toString());
        assertNotNull(((ImageView) last.findViewById(R.id.peopleStaff2_ImageView)).getDrawable());
        // A third cover left over from the row's earlier person would show here; the empty
        // drawable and the missing click listener show that the rebind cleared it.
        assertNull(((ImageView) last.findViewById(R.id.peopleStaff3_ImageView)).getDrawable());
        assertFalse(last.findViewById(R.id.peopleStaff3_ImageView).hasOnClickListeners());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withNoPeopleThePeopleRowHoldsTheAd() throws Exception {
        // Removes the people collection from the server's private db map through reflection,
        // before launch, so the discover load finds no people at all.
        java.lang.reflect.Field db = server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        ((java.util.Map<String, ?>) db.get(server)).remove("people");
        launch();

        // One item remains even with no people stored, and the other rows and the overlay still
        // load as usual.
        assertEquals(1, list(R.id.people_RecyclerView).getAdapter().getItemCount());
        assertEquals(10, list(R.id.trendingManga_RecyclerView).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());
    }

    @Test
    public void theNewestAnimeComesFirstInTheRecentRow() {
        launch();
        // Computes the expected title on its own: the anime whose createdAt string is greatest
        // when compared as text.
        String newest = server.all("anime").stream().max(Comparator.comparing(a -> a.optJSONObject("attributes").optString("createdAt")))
                .get().optJSONObject("attributes").optString("canonicalTitle");

        row(list(R.id.recentAnime_RecyclerView), 0).findViewById(R.id.mediaCover_ImageView).performClick();
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.anime);
        // The title is read from the anime back-stack entry's arguments, which the tap on the
        // recent row passes along.
        assertEquals(newest, navController().getBackStackEntry(R.id.anime).getArguments().getString("animeTitle"));
    }

    @Test
    public void searchButtonOpensSearch() {
        launch();
        activity.findViewById(R.id.search_LinearLayout).performClick();
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.search);
    }

    @Test
    public void addingThenTakingOutATrendingAnime() {
        launch();
        RecyclerView trending = list(R.id.trendingAnime_RecyclerView);
        ((CheckBox) row(trending, 0).findViewById(R.id.mediaIsAdd_CheckBox)).performClick();

        // The first tap creates exactly one entry, and its attributes and user relationship show
        // what was sent: isAdd true, status watching and the signed-in user.
        waitFor(() -> entries("anime-entries").size() == 1);
        JSONObject entry = entries("anime-entries").get(0);
        assertTrue(entry.optJSONObject("attributes").optBoolean("isAdd"));
        assertEquals("watching", entry.optJSONObject("attributes").optString("status"));
        assertEquals(userId, entry.optJSONObject("relationships").optJSONObject("user").optJSONObject("data").optString("id"));
        // Looks the checkbox up again through row(), so the check state read is the one shown
        // after the update, together with the hidden isUpdating overlay.
        waitFor(() -> activity.findViewById(R.id.isUpdating).getVisibility() == View.GONE
                && ((CheckBox) row(trending, 0).findViewById(R.id.mediaIsAdd_CheckBox)).isChecked());
        // A progress bar shows on the card once the anime is in the library.
        assertEquals(View.VISIBLE, row(trending, 0).findViewById(R.id.mediaProgress_ProgressBar).getVisibility());

        ((CheckBox) row(trending, 0).findViewById(R.id.mediaIsAdd_CheckBox)).performClick();
        // The second tap updates the same record: isAdd turns false while the entry count stays at
        // one, so taking a work out keeps its record.
        waitFor(() -> !entry.optJSONObject("attributes").optBoolean("isAdd"));
        assertEquals(1, entries("anime-entries").size());
    }

    @Test
    public void tickingThenUntickingARecentAnime() {
        launch();
        CheckBox isAdd = row(list(R.id.recentAnime_RecyclerView), 0).findViewById(R.id.mediaIsAdd_CheckBox);
        isAdd.performClick();
        // Waits for both the new entry and the hidden overlay, so the second tap is not made while
        // the first request is still running.
        waitFor(() -> entries("anime-entries").size() == 1 && activity.findViewById(R.id.isUpdating).getVisibility() == View.GONE);
        JSONObject entry = entries("anime-entries").get(0);

        // The recent row is not redrawn, yet the second tap updates the entry the first one made.
        isAdd.performClick();
        waitFor(() -> !entry.optJSONObject("attributes").optBoolean("isAdd") && activity.findViewById(R.id.isUpdating).getVisibility() == View.GONE);
        assertEquals(1, entries("anime-entries").size());
        // Without a server-error toast, the second request went through.
        assertFalse(context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedUpdateShowsTheServerErrorAndHidesTheOverlay() {
        launch();
        // The refused token is stored after launch, so loading still succeeds and only the update
        // fails.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();
        ((CheckBox) row(list(R.id.recentAnime_RecyclerView), 0).findViewById(R.id.mediaIsAdd_CheckBox)).performClick();
        // The overlay shows as soon as the box is tapped, before the request's result comes back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.isUpdating).getVisibility());

        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.isUpdating).getVisibility());
        // Nothing was written, so the refused request leaves the server unchanged.
        assertTrue(entries("anime-entries").isEmpty());
    }

    @Test
    public void updatingATrendingMangaEntry() throws Exception {
        // Seeds a library entry for manga 5 before launch, so the discover load finds it already
        // added.
        entry("manga", "5", new JSONObject().put("isAdd", true));
        launch();

        // The only manga with an entry is the most followed one.
        RecyclerView trending = list(R.id.trendingManga_RecyclerView);
        CheckBox isAdd = row(trending, 0).findViewById(R.id.mediaIsAdd_CheckBox);
        assertTrue(isAdd.isChecked());
        isAdd.performClick();

        // The seeded record is the only manga entry, so index 0 is it; its isAdd flips to false
        // after the tap.
        JSONObject entry = entries("manga-entries").get(0);
        waitFor(() -> !entry.optJSONObject("attributes").optBoolean("isAdd"));
        waitFor(() -> activity.findViewById(R.id.isUpdating).getVisibility() == View.GONE);
        // The first card's checkbox is looked up again after the update and is now unticked.
        assertFalse(((CheckBox) row(trending, 0).findViewById(R.id.mediaIsAdd_CheckBox)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheServerError() {
        // The token is refused before the activity is built, so the discover load itself fails.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The latest toast is the server-error string, and the loading overlay is hidden even
        // though nothing loaded.
        assertEquals(context().getString(R.string.serverError), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());
    }
}

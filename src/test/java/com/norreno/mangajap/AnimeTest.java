/*
 * Drives the anime screen for a signed-in user against the test API server. open starts
 * MainActivity, navigates from discover to the given anime id and waits until the isLoading view
 * is gone. tab reads a tab's RecyclerView from the screen's child fragments. entry gives the user
 * an entry with two episodes watched, either in the library or out of it. The tests cover the tabs
 * and episode list, failed loads and adds, adding and re-adding to the library, the progression
 * dialog, and the share and more menu items.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.fragments.anime.AnimeFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.common.shared.helpers.ActivityHelper;

public class AnimeTest extends SignedInTest {

    private AnimeFragment open(String id) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("animeId", id);
        bundle.putString("animeTitle", "title");
        navController().navigate(R.id.action_discover_to_anime, bundle);
        // isLoading must be present and GONE, because a missing view would otherwise pass for a
        // finished load.
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) instanceof AnimeFragment
                && activity.findViewById(R.id.isLoading) != null && activity.findViewById(R.id.isLoading).getVisibility() == View.GONE);
        return (AnimeFragment) ActivityHelper.getCurrentFragment(activity);
    }

    private RecyclerView tab(AnimeFragment fragment, int position) {
        Fragment list = fragment.getChildFragmentManager().getFragments().get(position);
        return (RecyclerView) list.getView();
    }

    private JSONObject entry(String id, boolean isAdd) throws Exception {
        // The two episodes watched become the progression dialog's starting value.
        return entry("anime", id, new JSONObject().put("isAdd", isAdd).put("episodesWatch", 2));
    }

    @Test
    public void loadsTheAnimeWithItsEpisodesTab() throws Exception {
        AnimeFragment fragment = open("1");

        TabLayout tabs = activity.findViewById(R.id.media_TabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("About", tabs.getTabAt(0).getText().toString());
        assertEquals("Episodes", tabs.getTabAt(1).getText().toString());
        RecyclerView about = tab(fragment, 0);
        // header, summary and reviews rows: no progression without an entry
        assertEquals(3, about.getAdapter().getItemCount());
        assertEquals("Starfall Lyceum", ((TextView) row(about, 0).findViewById(R.id.mediaTitle_TextView)).getText().toString());
        assertTrue(((TextView) row(about, 1).findViewById(R.id.summary_TextView)).getText().toString().startsWith("Students"));
        // the episode header, then the two seasons
        RecyclerView episodes = tab(fragment, 1);
        assertEquals(3, episodes.getAdapter().getItemCount());
        assertTrue(((TextView) row(episodes, 1).findViewById(R.id.title_TextView)).getText().toString().startsWith("Season 1"));
        // a season row opens its episodes under it, and closes them again
        row(episodes, 1).performClick();
        // Opening season 1 inserts its three episodes after it, so the count goes from 3 to 6 and
        // season 2 moves from position 2 to 5.
        assertEquals(6, episodes.getAdapter().getItemCount());
        // texts keeps only visible text views, so the row yields just its number, title and date.
        assertEquals(List.of("Episode 2", "Tide Charts", "2019-04-13"), texts(row(episodes, 3)));
        assertTrue(((TextView) row(episodes, 5).findViewById(R.id.title_TextView)).getText().toString().startsWith("Season 2"));
        row(episodes, 1).performClick();
        assertEquals(3, episodes.getAdapter().getItemCount());

        // Reviews is the last About row, at position 2 when there is no progression row.
        row(about, 2).findViewById(R.id.reviews_LinearLayout).performClick();
        assertEquals(R.id.reviews, navController().getCurrentDestination().getId());
    }

    @Test
    public void aFailedLoadShowsItsToast() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("animeId", "404");
        bundle.putString("animeTitle", "missing");
        navController().navigate(R.id.action_discover_to_anime, bundle);
        // The test expects the load of this id to fail with the serverError toast.
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        // The loading view is hidden after a failure too.
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());
    }

    @Test
    public void addingCreatesTheEntryAndShowsTheCheckMarkForASecond() {
        open("3");
        View add = activity.findViewById(R.id.addMedia_LinearLayout);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();

        // Waits both for the entry to exist on the server and for the button text to switch to
        // added_to_library.
        waitFor(() -> server.all("anime-entries").size() == 1
                && context().getString(R.string.added_to_library).equals(((TextView) activity.findViewById(R.id.addMedia_TextView)).getText().toString()));
        JSONObject entry = server.all("anime-entries").get(0);
        assertTrue(entry.optJSONObject("attributes").optBoolean("isAdd"));
        // A new entry starts as watching and belongs to the signed-in user.
        assertEquals("watching", entry.optJSONObject("attributes").optString("status"));
        assertEquals(userId, entry.optJSONObject("relationships").optJSONObject("user").optJSONObject("data").optString("id"));

        // Advancing the main looper by one second lets the delayed hiding of the add button run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.addMedia_LinearLayout).getVisibility());
    }

    @Test
    public void leavingWithinTheSecondOfTheCheckMarkIsQuiet() {
        open("4");
        activity.findViewById(R.id.addMedia_LinearLayout).performClick();
        waitFor(() -> context().getString(R.string.added_to_library).equals(((TextView) activity.findViewById(R.id.addMedia_TextView)).getText().toString()));
        // Goes back before that second has passed; the delayed step must neither crash nor finish
        // the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.discover, navController().getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedAddGivesTheButtonBack() {
        open("3");
        // Kept so it can be restored after the failing request.
        String token = token();
        // An unknown access token makes the add request fail.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();
        activity.findViewById(R.id.addMedia_LinearLayout).performClick();
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress bar is hidden and the add icon is back, so the button can
        // be pressed again.
        assertEquals(View.GONE, activity.findViewById(R.id.addMedia_ProgressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addMedia_ImageView).getVisibility());

        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", token).commit();
        activity.findViewById(R.id.addMedia_LinearLayout).performClick();
        // A single entry after the retry shows the failed attempt created nothing.
        waitFor(() -> server.all("anime-entries").size() == 1);
    }

    @Test
    public void anEntryOutOfTheLibraryIsAddedBackByUpdate() throws Exception {
        // The entry exists but is out of the library.
        JSONObject entry = entry("3", false);
        open("3");
        activity.findViewById(R.id.addMedia_LinearLayout).performClick();

        waitFor(() -> entry.optJSONObject("attributes").optBoolean("isAdd"));
        // One entry afterwards shows the click updated the existing entry instead of creating a
        // second.
        assertEquals(1, server.all("anime-entries").size());
    }

    @Test
    public void theProgressionDialogUpdatesTheEpisodesSeen() throws Exception {
        JSONObject entry = entry("3", true);
        AnimeFragment fragment = open("3");
        RecyclerView about = tab(fragment, 0);
        // header, summary, progression, reviews
        assertEquals(4, about.getAdapter().getItemCount());
        // With an entry, a progression row sits at position 2 and shows the status.
        View progression = row(about, 2);
        assertEquals(context().getString(R.string.animeStatusWatching), ((TextView) progression.findViewById(R.id.status_TextView)).getText().toString());
        progression.findViewById(R.id.progression_LinearLayout).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.numberPicker_EditTex);
        // The dialog starts from the entry's 2 episodes watched.
        assertEquals("2", number.getText().toString());
        dialog.findViewById(R.id.increment).performClick();
        assertEquals("3", number.getText().toString());
        number.setText("0");
        dialog.findViewById(R.id.decrement).performClick();
        // Decrement stops at 0 instead of going negative.
        assertEquals("0", number.getText().toString());
        number.setText("x");
        dialog.findViewById(R.id.increment).performClick();
        // Text that is not a number counts as 0, so increment gives 1.
        assertEquals("1", number.getText().toString());
        number.setText("6");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits for the server's entry to hold 6 and for the isUpdating view to hide.
        waitFor(() -> entry.optJSONObject("attributes").optInt("episodesWatch") == 6
                && activity.findViewById(R.id.isUpdating).getVisibility() == View.GONE);
        // 6 of 12 episodes
        waitFor(() -> ((ProgressBar) activity.findViewById(R.id.entryProgress_ProgressBar)).getProgress() == 50);
    }

    @Test
    public void theMorePopupTakesTheAnimeOutOfTheLibraryAndTheShareActionSendsItsTitle() throws Exception {
        JSONObject entry = entry("3", true);
        open("3");

        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text uses the title the server returned, not the title argument passed to
        // navigate.
        assertEquals(context().getString(R.string.shareAnime, "The Last Star Keeper"), share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.more);
        // popupView returns the last window added, which is the popup the more item opens.
        View popup = popupView();
        assertEquals(context().getString(R.string.animeStatusWatching), ((TextView) popup.findViewById(R.id.animeEntryStatus_TextView)).getText().toString());
        popup.findViewById(R.id.deleteAnime).performClick();

        waitFor(() -> !entry.optJSONObject("attributes").optBoolean("isAdd"));
        // Deleting sets isAdd to false on the entry, and the add button shows again.
        waitFor(() -> activity.findViewById(R.id.addMedia_LinearLayout).getVisibility() == View.VISIBLE);
    }
}

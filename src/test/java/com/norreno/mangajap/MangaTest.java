/*
 * Opens the manga screen inside MainActivity by navigating from discover with a mangaId and a
 * title, then checks its two tabs, the add-to-library button, progress updates and the options
 * popup against the in-memory server. open() builds the activity, navigates and waits for the
 * MangaFragment to finish loading. tab() reaches a tab's RecyclerView through the fragment's child
 * fragments, and entry() seeds a library record before opening, so the screen starts in an added
 * or a removed state. Failure cases store a token the server refuses, then expect the server-error
 * toast.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.adapters.MangaJapAdapter;
import com.norreno.mangajap.fragments.manga.MangaFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.shared.helpers.ActivityHelper;

public class MangaTest extends SignedInTest {

    /**
     * Waits until the current fragment is a MangaFragment and isLoading exists and is hidden; the
     * null check comes first because the overlay may not be inflated yet.
     */
    private MangaFragment open(String id) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("mangaId", id);
        bundle.putString("mangaTitle", "title");
        Navigation.findNavController(activity, R.id.nav_main_fragment).navigate(R.id.action_discover_to_manga, bundle);
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) instanceof MangaFragment
                && activity.findViewById(R.id.isLoading) != null && activity.findViewById(R.id.isLoading).getVisibility() == View.GONE);
        return (MangaFragment) ActivityHelper.getCurrentFragment(activity);
    }

    /**
     * Takes the child fragment order to match the tab order: index 0 is the about list and index 1
     * the volumes grid.
     */
    private RecyclerView tab(MangaFragment fragment, int position) {
        Fragment list = fragment.getChildFragmentManager().getFragments().get(position);
        return (RecyclerView) list.getView();
    }

    /**
     * Seeds an entry for this manga with volumesRead 1 and the given isAdd flag.
     */
    private JSONObject entry(String id, boolean isAdd) throws Exception {
        return entry("manga", id, new JSONObject().put("isAdd", isAdd).put("volumesRead", 1));
    }

    @Test
    public void loadsTheMangaWithItsVolumesGrid() {
        MangaFragment fragment = open("1");

        TabLayout tabs = activity.findViewById(R.id.media_TabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Volumes", tabs.getTabAt(1).getText().toString());
        RecyclerView about = tab(fragment, 0);
        // A manga with no library entry has three about items; with an entry there are four, as
        // the progress test shows.
        assertEquals(3, about.getAdapter().getItemCount());
        assertEquals(server.all("manga").get(0).optJSONObject("attributes").optString("canonicalTitle"),
                ((TextView) row(about, 0).findViewById(R.id.mediaTitle_TextView)).getText().toString());

        RecyclerView volumes = tab(fragment, 1);
        // Three volumes per grid row.
        assertEquals(3, ((GridLayoutManager) volumes.getLayoutManager()).getSpanCount());
        assertEquals(5, volumes.getAdapter().getItemCount());
        assertEquals("Volume 1", ((TextView) row(volumes, 0).findViewById(R.id.volumeNumber_TextView)).getText().toString());

        // The second volume's details span the row after the first three volumes
        row(volumes, 1).performClick();
        // Five volumes plus the details item make six; tapping the same volume again removes the
        // details and the count goes back to five.
        assertEquals(6, volumes.getAdapter().getItemCount());
        assertEquals(MangaJapAdapter.Type.VOLUME_MANGA_DETAILS.ordinal(), volumes.getAdapter().getItemViewType(3));
        // A span size of 3 equals the span count, so the details item fills its row alone.
        assertEquals(3, ((GridLayoutManager) volumes.getLayoutManager()).getSpanSizeLookup().getSpanSize(3));
        assertEquals("Volume 2", ((TextView) row(volumes, 3).findViewById(R.id.volumeDetailsNumber_TextView)).getText().toString());
        row(volumes, 1).performClick();
        assertEquals(5, volumes.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsItsToast() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        // An id the server has no manga for makes the load fail with the server-error toast.
        bundle.putString("mangaId", "404");
        bundle.putString("mangaTitle", "missing");
        Navigation.findNavController(activity, R.id.nav_main_fragment).navigate(R.id.action_discover_to_manga, bundle);
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addingCreatesAReadingEntryAndShowsTheCheckMarkForASecond() {
        open("2");
        activity.findViewById(R.id.addMedia_LinearLayout).performClick();

        // Waits for both the created record and the button label turning into added_to_library.
        waitFor(() -> server.all("manga-entries").size() == 1
                && context().getString(R.string.added_to_library).equals(((TextView) activity.findViewById(R.id.addMedia_TextView)).getText().toString()));
        JSONObject entry = server.all("manga-entries").get(0);
        assertTrue(entry.optJSONObject("attributes").optBoolean("isAdd"));
        // The manga screen creates entries with status reading, while the discover row gives anime
        // entries watching.
        assertEquals("reading", entry.optJSONObject("attributes").optString("status"));
        assertEquals(userId, entry.optJSONObject("relationships").optJSONObject("user").optJSONObject("data").optString("id"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addMedia_ImageView).getVisibility());

        // Running the main looper for one second lets the check mark's delay pass, after which the
        // add button is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.addMedia_LinearLayout).getVisibility());
    }

    @Test
    public void leavingWithinTheSecondOfTheCheckMarkIsQuiet() {
        open("2");
        activity.findViewById(R.id.addMedia_LinearLayout).performClick();
        waitFor(() -> context().getString(R.string.added_to_library).equals(((TextView) activity.findViewById(R.id.addMedia_TextView)).getText().toString()));

        // Back is pressed while the one-second check mark is still pending; after the looper runs,
        // discover is shown and the activity is not finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.discover, Navigation.findNavController(activity, R.id.nav_main_fragment).getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedAddGivesTheButtonBack() {
        open("2");
        // The token is swapped after open(), so loading succeeded and only the add request fails.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();
        activity.findViewById(R.id.addMedia_LinearLayout).performClick();
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the spinner is hidden, the icon is back, the overlay is gone and the
        // button keeps its listener, so it can be tapped again.
        assertEquals(View.GONE, activity.findViewById(R.id.addMedia_ProgressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addMedia_ImageView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.isUpdating).getVisibility());
        assertTrue(activity.findViewById(R.id.addMedia_LinearLayout).hasOnClickListeners());
    }

    @Test
    public void anEntryOutOfTheLibraryIsAddedBackWithTheCheckMark() throws Exception {
        // Seeds a record with isAdd false; tapping add sets that same record back to true.
        JSONObject entry = entry("2", false);
        open("2");
        activity.findViewById(R.id.addMedia_LinearLayout).performClick();

        waitFor(() -> entry.optJSONObject("attributes").optBoolean("isAdd")
                && context().getString(R.string.added_to_library).equals(((TextView) activity.findViewById(R.id.addMedia_TextView)).getText().toString()));
    }

    @Test
    public void updatingTheVolumesReadMovesTheProgressBar() throws Exception {
        JSONObject entry = entry("2", true);
        MangaFragment fragment = open("2");
        RecyclerView about = tab(fragment, 0);
        // With an entry, the about tab has a fourth item, and index 2 holds the progression
        // control.
        assertEquals(4, about.getAdapter().getItemCount());
        row(about, 2).findViewById(R.id.progression_LinearLayout).performClick();

        // Enters 2 in the number picker dialog and confirms with the positive button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.numberPicker_EditTex)).setText("2");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> entry.optJSONObject("attributes").optInt("volumesRead") == 2
                && activity.findViewById(R.id.isUpdating).getVisibility() == View.GONE);
        // 2 of 4 volumes
        waitFor(() -> ((ProgressBar) activity.findViewById(R.id.entryProgress_ProgressBar)).getProgress() == 50);
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());
    }

    @Test
    public void thePopupRemovesTheMangaAndSharesIt() throws Exception {
        JSONObject entry = entry("2", true);
        open("2");
        // The expected share title is read from the second stored manga.
        String title = server.all("manga").get(1).optJSONObject("attributes").optString("canonicalTitle");

        // Clicking the more menu item shows a popup, read through popupView(), whose status text
        // is the reading string.
        shadowOf(activity).clickMenuItem(R.id.more);
        View popup = popupView();
        assertEquals(context().getString(R.string.mangaStatusReading), ((TextView) popup.findViewById(R.id.mangaEntryStatus_TextView)).getText().toString());
        ((ImageView) popup.findViewById(R.id.shareManga)).performClick();
        // The share goes through a chooser intent, so the actual send intent is its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context().getString(R.string.shareManga, title), share.getStringExtra(Intent.EXTRA_TEXT));

        popup.findViewById(R.id.deleteManga).performClick();
        // Delete sets the entry's isAdd to false rather than removing the record, and the add
        // button shows again.
        waitFor(() -> !entry.optJSONObject("attributes").optBoolean("isAdd"));
        waitFor(() -> activity.findViewById(R.id.addMedia_LinearLayout).getVisibility() == View.VISIBLE);
    }
}

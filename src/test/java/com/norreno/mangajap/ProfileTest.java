/*
 * Drives the profile screen of MainActivity under Robolectric against the test server, signed in
 * as the user whose pseudo the tests expect to be "reader". Each test first seeds data over HTTP:
 * entries, follows or extra sign-ups, each sent with its owner's token. It then builds the
 * activity and reaches a profile. The reader's own profile comes through the bottom navigation,
 * and another user's through navigating with a "userId" argument. It waits until the profile
 * fragment's loading overlay is gone before reading views, then follows links into the followers
 * list, the library list or the image screen and checks what the server stored. Failures are
 * provoked by overwriting the stored access token or by asking for an id that is never created,
 * and are checked through the serverError toast.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norreno.mangajap.activities.LauncherActivity;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.adapters.MangaJapAdapter;
import com.norreno.mangajap.fragments.profile.ProfileFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.common.shared.helpers.ActivityHelper;

public class ProfileTest extends SignedInTest {

    /**
     * Builds MainActivity through setup(), which creates, starts, resumes and shows it. The result
     * goes into the inherited activity field, which every view lookup in these tests reads.
     */
    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens the reader's own profile by selecting the bottom-navigation item, rather than
     * navigating with a userId bundle as the other-user tests do.
     */
    private void openOwnProfile() {
        launch();
        ((BottomNavigationView) activity.findViewById(R.id.bnvMain)).setSelectedItemId(R.id.profile);
        waitProfile();
    }

    private void waitProfile() {
        // The profile counts as ready only when the current fragment is a ProfileFragment and its
        // isLoading overlay exists and is GONE. The null check comes first so the condition does
        // not throw while the fragment's view is not yet inflated.
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) instanceof ProfileFragment
                && activity.findViewById(R.id.isLoading) != null && activity.findViewById(R.id.isLoading).getVisibility() == View.GONE);
    }

    /**
     * Reads a TextView's text as a String. It throws if the id is not in the current hierarchy or
     * names a view that is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Posts a JSON:API "follows" resource with the given token, whose follower and followed
     * relationships name the two user ids. The tests always pass the follower's own token.
     */
    private static void follow(String token, String follower, String followed) throws Exception {
        JSONObject data = new JSONObject().put("type", "follows")
                .put("relationships", new JSONObject().put("follower", relation("users", follower)).put("followed", relation("users", followed)));
        http("POST", "follows", "application/vnd.api+json", new JSONObject().put("data", data).toString(), token);
    }

    @Test
    public void theOwnProfileShowsTheUserStatsAndPreviews() throws Exception {
        // Sixteen manga entries, each added with one volume read, give the manga tab a followed
        // count of 16 and more items than the library preview keeps.
        for (int i = 1; i <= 16; i++) entry(token(), userId, "manga", String.valueOf(i), new JSONObject().put("isAdd", true).put("volumesRead", 1));
        // A single anime entry marked as favorite makes the anime tab show 1 followed and gives
        // the favorites preview its only item.
        entry(token(), userId, "anime", "1", new JSONObject().put("isAdd", true).put("isFavorites", true).put("episodesWatch", 3));
        openOwnProfile();

        assertEquals("reader", text(R.id.pseudo_TextView));
        // No about text is seeded, so its line is expected hidden, and nobody follows the reader
        // yet, hence a followers count of 0.
        assertEquals(View.GONE, activity.findViewById(R.id.about_TextView).getVisibility());
        assertEquals("0", text(R.id.followersCount_TextView));
        // Settings and edit-profile are shown and the follow button is hidden on one's own
        // profile; the other-user test checks the reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_ImageView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editProfile_TextView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.follow_LinearLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bnvMain).getVisibility());
        TabLayout tabs = activity.findViewById(R.id.profile_TabLayout);
        assertEquals(2, tabs.getTabCount());
        // The manga tab is selected first, so the counts and previews below are for manga.
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("16", text(R.id.mediaFollowedCount_TextView));
        RecyclerView stats = activity.findViewById(R.id.previewStats_RecyclerView);
        // Three stats rows are expected, and row 1 carries the manga count of 16.
        assertEquals(3, stats.getAdapter().getItemCount());
        assertEquals("16", ((TextView) row(stats, 1).findViewById(R.id.statsValue_TextView)).getText().toString());
        // 16 entries and the ad at 2, cut to 15
        RecyclerView library = activity.findViewById(R.id.previewLibrary_RecyclerView);
        assertEquals(15, library.getAdapter().getItemCount());
        // Position 2 of the cut list holds the profile ad, so the 14 entries that remain sit at
        // positions 0, 1 and 3 to 14.
        assertEquals(MangaJapAdapter.Type.AD_PROFILE.ordinal(), library.getAdapter().getItemViewType(2));
        // None of the manga entries is a favorite, so the favorites preview is hidden on the manga
        // tab.
        assertEquals(View.GONE, activity.findViewById(R.id.previewFavorites_LinearLayout).getVisibility());

        // Switching to the anime tab recomputes the previews from the one anime entry: count 1,
        // and favorites shown with one item.
        tabs.getTabAt(1).select();
        assertEquals("1", text(R.id.mediaFollowedCount_TextView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previewFavorites_LinearLayout).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.previewFavorites_RecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void followingAndUnfollowingAnotherUser() throws Exception {
        // A second account follows the reader before the activity starts, so the first load of
        // that account's profile already sees the follow and shows the follows-you badge.
        String otherId = signUp("other", "other@example.com", "secret1");
        follow(tokenOf("other@example.com"), otherId, userId);
        launch();
        Bundle bundle = new Bundle();
        bundle.putString("userId", otherId);
        // Navigating with a userId argument opens that user's profile instead of the reader's.
        navController().navigate(R.id.profile, bundle);
        waitProfile();

        assertEquals("other", text(R.id.pseudo_TextView));
        // On another user's profile the settings icon and the bottom navigation are hidden, the
        // follows-you badge shows, and the button offers to follow.
        assertEquals(View.GONE, activity.findViewById(R.id.settings_ImageView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bnvMain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.followsYou_TextView).getVisibility());
        assertEquals(context().getString(R.string.follow), text(R.id.followBtn_TextView));

        activity.findViewById(R.id.follow_LinearLayout).performClick();
        // The progress bar must be visible right after the click, before the request has answered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.isFollowing_ProgressBar).getVisibility());
        waitFor(() -> context().getString(R.string.following).equals(text(R.id.followBtn_TextView)));
        // Two follows now exist: the seeded one at index 0 and the reader's new one at index 1,
        // whose follower must be the reader.
        assertEquals(2, server.all("follows").size());
        JSONObject mine = server.all("follows").get(1);
        assertEquals(userId, mine.optJSONObject("relationships").optJSONObject("follower").optJSONObject("data").optString("id"));

        // A second click while following removes the reader's follow, leaving only the seeded one.
        activity.findViewById(R.id.follow_LinearLayout).performClick();
        waitFor(() -> context().getString(R.string.follow).equals(text(R.id.followBtn_TextView)));
        assertEquals(1, server.all("follows").size());

        // A refused follow gives the button back
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();
        // The access token was just overwritten, so this click's request fails. After the error
        // toast the spinner must be hidden again and the click listener kept, so the user can try
        // again.
        activity.findViewById(R.id.follow_LinearLayout).performClick();
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.isFollowing_ProgressBar).getVisibility());
        assertTrue(activity.findViewById(R.id.follow_LinearLayout).hasOnClickListeners());
    }

    @Test
    public void theFollowersCountOpensTheListWhichPagesAtItsEnd() throws Exception {
        // Twelve accounts follow the reader, two more than the ten rows the followers list shows
        // at first.
        for (int i = 1; i <= 12; i++) {
            String id = signUp("fan" + i, "fan" + i + "@example.com", "secret1");
            follow(tokenOf("fan" + i + "@example.com"), id, userId);
        }
        openOwnProfile();
        assertEquals("12", text(R.id.followersCount_TextView));
        // Tapping the followers count opens the follow destination. The wait needs its
        // RecyclerView to exist and to hold the first 10 followers.
        activity.findViewById(R.id.followers_LinearLayout).performClick();

        waitFor(() -> navController().getCurrentDestination().getId() == R.id.follow
                && activity.findViewById(R.id.follow_RecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.follow_RecyclerView)).getAdapter().getItemCount() == 10);
        RecyclerView list = activity.findViewById(R.id.follow_RecyclerView);
        // fan1, the first to follow, is expected at row 0, and fan12, the last, ends up at row 11.
        assertEquals("fan1", ((TextView) row(list, 0).findViewById(R.id.userPseudo_TextView)).getText().toString());
        // Row 9 is the last of the first page. The long scroll after it takes the list to its end,
        // where the remaining 2 followers are loaded and the count reaches 12.
        row(list, 9);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Tapping a follower opens that user's profile; row 11 is fan12, from the second page.
        row(list, 11).performClick();
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.profile);
        waitProfile();
        assertEquals("fan12", text(R.id.pseudo_TextView));
    }

    @Test
    public void theLibraryListUpdatesAMangaEntry() throws Exception {
        // One manga entry is added, so the full library list must show exactly one row.
        entry(token(), userId, "manga", "3", new JSONObject().put("isAdd", true));
        openOwnProfile();
        // Tapping the library preview's link opens the library destination, which the wait below
        // checks.
        activity.findViewById(R.id.previewList_LinearLayout).performClick();

        waitFor(() -> navController().getCurrentDestination().getId() == R.id.library
                && activity.findViewById(R.id.library_RecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.library_RecyclerView)).getAdapter().getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.library_RecyclerView);
        // The row's title must equal the canonicalTitle of the server's manga record at index 2.
        assertEquals(server.all("manga").get(2).optJSONObject("attributes").optString("canonicalTitle"),
                ((TextView) row(list, 0).findViewById(R.id.mediaTitle_TextView)).getText().toString());
        // Clicking the checked mark removes the manga from the library, which must reach the
        // server as isAdd false.
        row(list, 0).findViewById(R.id.mediaIsAdd_CheckBox).performClick();

        // The entry object is read once here. The wait can only pass if the server changes that
        // same object, so it sees the update without looking the entry up again.
        JSONObject entry = server.all("manga-entries").get(0);
        waitFor(() -> !entry.optJSONObject("attributes").optBoolean("isAdd"));
    }

    @Test
    public void anotherUsersLibraryPagesToItsEndAndItsMarksCannotBeChanged() throws Exception {
        String otherId = signUp("other", "other@example.com", "secret1");
        // Twelve entries on another account: the first library page holds 10, the second 2.
        for (int i = 1; i <= 12; i++) entry(tokenOf("other@example.com"), otherId, "manga", String.valueOf(i), new JSONObject().put("isAdd", true));
        launch();
        Bundle bundle = new Bundle();
        bundle.putString("userId", otherId);
        navController().navigate(R.id.profile, bundle);
        waitProfile();
        assertEquals("12", text(R.id.mediaFollowedCount_TextView));
        activity.findViewById(R.id.previewList_LinearLayout).performClick();

        waitFor(() -> navController().getCurrentDestination().getId() == R.id.library
                && activity.findViewById(R.id.library_RecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.library_RecyclerView)).getAdapter().getItemCount() == 10);
        RecyclerView list = activity.findViewById(R.id.library_RecyclerView);
        // As in the followers test, row 9 ends the first page and the long scroll brings the list
        // to 12.
        row(list, 9);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // On another user's library the mark reflects the entry as checked but is disabled, so the
        // reader cannot change it.
        CheckBox mark = row(list, 11).findViewById(R.id.mediaIsAdd_CheckBox);
        assertTrue(mark.isChecked());
        assertFalse(mark.isEnabled());
    }

    @Test
    public void theAvatarOpensTheImageScreenWhichSavesACopy() {
        openOwnProfile();
        // Tapping the avatar opens the image destination. The wait requires the save icon to be
        // visible before anything is clicked.
        activity.findViewById(R.id.profilePic_CircleImageView).performClick();

        waitFor(() -> navController().getCurrentDestination().getId() == R.id.image
                && activity.findViewById(R.id.imageSave_ImageView) != null
                && activity.findViewById(R.id.imageSave_ImageView).getVisibility() == View.VISIBLE);
        // The avatar must have been loaded into the ImageView.
        assertNotNull(((ImageView) activity.findViewById(R.id.image_ImageView)).getDrawable());
        // Saving must write exactly one file into the app's external pictures directory, and the
        // confirmation text must name that file.
        activity.findViewById(R.id.imageSave_ImageView).performClick();
        String saved = text(R.id.imageSaved_TextView);
        File[] files = context().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        assertTrue(saved.contains(files[0].getName()));

        Bundle bundle = new Bundle();
        // A path on the test server that holds no image, so the image screen must fill its error
        // text.
        bundle.putString("imagePath", server.url() + "missing.png");
        navController().navigate(R.id.image, bundle);
        // Picasso retries a failed download after a delay before it reports the failure
        waitFor(() -> {
            // Each check moves Robolectric's main-looper clock forward 100 ms, so work scheduled
            // for later becomes due without real waiting.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return activity.findViewById(R.id.imageError_TextView) != null && text(R.id.imageError_TextView).length() > 0;
        });
    }

    @Test
    public void editingTheProfileSavesTheAboutText() {
        openOwnProfile();
        activity.findViewById(R.id.editProfile_TextView).performClick();

        // The edit dialog opens on the about field, which is empty because no about text was
        // seeded.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText about = ((TextInputLayout) dialog.findViewById(R.id.editText_TextInputLayout)).getEditText();
        assertEquals("", about.getText().toString());
        // Spaces are typed around the text so the checks below can show it is trimmed both on the
        // server and on screen.
        about.setText("  Reads at night ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The first user record on the server must hold the trimmed text.
        waitFor(() -> "Reads at night".equals(server.all("users").get(0).optJSONObject("attributes").optString("about")));
        waitFor(() -> activity.findViewById(R.id.about_TextView).getVisibility() == View.VISIBLE && "Reads at night".equals(text(R.id.about_TextView)));
    }

    @Test
    public void aProfileThatFailsToLoadShowsTheErrorWithoutTheOverlay() {
        launch();
        Bundle bundle = new Bundle();
        // No user with this id is created here, so loading fails. The error toast must appear, and
        // the loading overlay must still be removed.
        bundle.putString("userId", "404");
        navController().navigate(R.id.profile, bundle);
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());
    }

    @Test
    public void aFailedOwnProfileOffersToLogOut() {
        // With the stored user_id removed, opening the own profile must end in a dialog rather
        // than a loaded profile.
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit().remove("user_id").commit();
        launch();
        ((BottomNavigationView) activity.findViewById(R.id.bnvMain)).setSelectedItemId(R.id.profile);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Confirming the dialog logs out: the stored access token is cleared, LauncherActivity is
        // started and MainActivity finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-thread tasks queued by the click before the checks read their results.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).getString("access_token", null));
        assertEquals(LauncherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

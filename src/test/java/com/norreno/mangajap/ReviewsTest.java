/*
 * Tests the reviews list and the review editor of MainActivity under Robolectric. Reviews are
 * seeded by posting JSON:API "reviews" resources with a user's token, and the list is reached by
 * navigating to the reviews destination with the media type, id and title as arguments. The list
 * starts with a header row followed by the reviews. Its writeReview link, or a tap on one's own
 * review, leads to the reviewSave screen, whose publishReview menu item sends the text and returns
 * to the list. Failures are produced by overwriting the stored access token or by asking for an id
 * that is never created, and show the serverError toast.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.adapters.MangaJapAdapter;
import com.norreno.mangajap.fragments.reviewSave.ReviewSaveFragment;
import com.norreno.mangajap.fragments.reviews.ReviewsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ReviewsTest extends SignedInTest {
    /**
     * Kept so a test can recreate the same activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Opens the reviews list for an anime id, with the title argument that the action bar shows.
     * It returns once the RecyclerView exists and has an adapter.
     */
    private RecyclerView openReviews(String animeId) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mediaType", ReviewsFragment.ReviewsType.Anime);
        bundle.putString("mediaId", animeId);
        bundle.putString("mediaTitle", "Starfall Lyceum");
        navController().navigate(R.id.reviews, bundle);
        waitFor(() -> activity.findViewById(R.id.reviews_RecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.reviews_RecyclerView)).getAdapter() != null);
        return activity.findViewById(R.id.reviews_RecyclerView);
    }

    /**
     * Posts a JSON:API "reviews" resource with the given token: the content goes in attributes,
     * and the user and anime ids in relationships.
     */
    private static void review(String token, String user, String animeId, String content) throws Exception {
        JSONObject data = new JSONObject().put("type", "reviews").put("attributes", new JSONObject().put("content", content))
                .put("relationships", new JSONObject()
                        .put("user", new JSONObject().put("data", new JSONObject().put("type", "users").put("id", user)))
                        .put("anime", new JSONObject().put("data", new JSONObject().put("type", "anime").put("id", animeId))));
        http("POST", "reviews", "application/vnd.api+json", new JSONObject().put("data", data).toString(), token);
    }

    @Test
    public void theListShowsTheHeaderAndTheReviewsAndPullingRefreshesIt() throws Exception {
        String otherId = signUp("critic", "critic@example.com", "secret1");
        String other = tokenOf("critic@example.com");
        review(other, otherId, "1", "A calm and bright story.");
        RecyclerView list = openReviews("1");

        // Two items: the header at 0 and the one seeded review at 1, showing its author's pseudo
        // and its text.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(MangaJapAdapter.Type.REVIEW_HEADER.ordinal(), list.getAdapter().getItemViewType(0));
        assertEquals("critic", ((TextView) row(list, 1).findViewById(R.id.reviewUser_TextView)).getText().toString());
        assertEquals("A calm and bright story.", ((TextView) row(list, 1).findViewById(R.id.reviewContent_TextView)).getText().toString());
        assertEquals("Starfall Lyceum", activity.getSupportActionBar().getTitle().toString());

        // This review is posted after the list has loaded, so only a refresh can bring it in.
        review(other, otherId, "1", "Second thoughts: even better.");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.reviews_SwipeRefreshLayout);
        // SwipeRefreshLayout has no public way to run its listener, so the private mListener field
        // is read by reflection; renaming that field inside the library would break this test.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set before the listener is called so the test can check that the refresh
        // turns it off again.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // After the refresh there are 3 items, and the newer review is expected at row 1, directly
        // under the header.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.reviews_RecyclerView)).getAdapter().getItemCount() == 3 && !refresh.isRefreshing());
        assertEquals("Second thoughts: even better.", ((TextView) row(activity.findViewById(R.id.reviews_RecyclerView), 1)
                .findViewById(R.id.reviewContent_TextView)).getText().toString());

        // A failed refresh stops the spinner
        context().getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE).edit()
                .putString("access_token", "expired").commit();
        // With the access token overwritten, this refresh fails, and the spinner must still stop.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void writingAReviewPublishesItAndTheListShowsIt() {
        RecyclerView list = openReviews("2");
        // No reviews exist for anime 2, so only the header row is there.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.writeReview_LinearLayout).performClick();
        // The editor is ready when its EditText exists and the isLoading beside it is gone.
        // Searching from the EditText's parent finds the editor's own overlay rather than the
        // first isLoading in the whole activity.
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.reviewSave && activity.findViewById(R.id.review_EditText) != null
                && ((View) activity.findViewById(R.id.review_EditText).getParent()).findViewById(R.id.isLoading).getVisibility() == View.GONE);

        // Publishing with no text must show reviewInvalid and send nothing to the server.
        shadowOf(activity).clickMenuItem(R.id.publishReview);
        assertEquals(context().getString(R.string.reviewInvalid), ShadowToast.getTextOfLatestToast());
        assertTrue(server.all("reviews").isEmpty());

        ((EditText) activity.findViewById(R.id.review_EditText)).setText("  Couriers, parcels and neon.  ");
        // The text must be saved trimmed and linked to the reader and to anime 2. The list then
        // comes back with the new review under the header.
        shadowOf(activity).clickMenuItem(R.id.publishReview);
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.reviews
                && ((RecyclerView) activity.findViewById(R.id.reviews_RecyclerView)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.reviews_RecyclerView)).getAdapter().getItemCount() == 2);

        JSONObject saved = server.all("reviews").get(0);
        assertEquals("Couriers, parcels and neon.", saved.optJSONObject("attributes").optString("content"));
        assertEquals(userId, saved.optJSONObject("relationships").optJSONObject("user").optJSONObject("data").optString("id"));
        assertEquals("2", saved.optJSONObject("relationships").optJSONObject("anime").optJSONObject("data").optString("id"));
        // The new review's row shows the reader's pseudo.
        assertEquals("reader", ((TextView) row(activity.findViewById(R.id.reviews_RecyclerView), 1).findViewById(R.id.reviewUser_TextView)).getText().toString());
    }

    @Test
    public void editingOnesReviewLoadsItsTextAndUpdatesIt() throws Exception {
        // The reader's own review: tapping its row opens the editor filled with its content.
        review(token(), userId, "1", "First draft.");
        RecyclerView list = openReviews("1");
        row(list, 1).performClick();
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.reviewSave && activity.findViewById(R.id.review_EditText) != null
                && "First draft.".equals(((EditText) activity.findViewById(R.id.review_EditText)).getText().toString()));

        // Recreated, the screen shows the review once
        activity = controller.recreate().get();
        // activity now points at the recreated instance, so this wait and the lookups below read
        // its views.
        waitFor(() -> activity.findViewById(R.id.review_EditText) != null
                && ((View) activity.findViewById(R.id.review_EditText).getParent()).findViewById(R.id.isLoading).getVisibility() == View.GONE);
        assertEquals("First draft.", ((EditText) activity.findViewById(R.id.review_EditText)).getText().toString());

        ((EditText) activity.findViewById(R.id.review_EditText)).setText("Final words.");
        // Publishing an existing review updates it: the server still holds one review, now with
        // the new text.
        shadowOf(activity).clickMenuItem(R.id.publishReview);
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.reviews);
        assertEquals(1, server.all("reviews").size());
        assertEquals("Final words.", server.all("reviews").get(0).optJSONObject("attributes").optString("content"));
    }

    @Test
    public void aFailedLoadShowsItsToast() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        // A manga id that is never created here, so the load fails with the error toast and the
        // loading overlay must still be hidden.
        bundle.putSerializable("mediaType", ReviewsFragment.ReviewsType.Manga);
        bundle.putString("mediaId", "404");
        bundle.putString("mediaTitle", "missing");
        navController().navigate(R.id.reviews, bundle);
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.isLoading).getVisibility());

        // Nor does a review that can't be loaded leave its screen behind the loading overlay
        ShadowToast.reset();
        // The toast record was reset just above, so the wait below sees only the editor's error
        // and not the list's earlier one.
        bundle = new Bundle();
        // The editor is opened directly with a reviewId that was never created.
        bundle.putSerializable("mediaType", ReviewSaveFragment.ReviewMediaType.Anime);
        bundle.putString("reviewId", "404");
        navController().navigate(R.id.reviewSave, bundle);
        waitFor(() -> context().getString(R.string.serverError).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.review_EditText).getParent()).findViewById(R.id.isLoading).getVisibility());
    }
}

/*
 * Opens the review editor for the media shown in a row. It uses a manga review when the media has
 * a manga, and otherwise an anime review.
 */
package app.ui.items;

import android.view.View;

import androidx.navigation.NavController;

import com.norreno.mangajap.fragments.reviewSave.ReviewSaveFragment;
import com.norreno.mangajap.models.Anime;
import com.norreno.mangajap.models.Manga;

import app.ui.binding.LinearPairBinding;
import app.review.list.ActionReviewsToReviewSave;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewSaveClickListener implements View.OnClickListener {
    /**
     * Read at tap time through MediaViewHolder.getMedia, so the listener follows whatever media
     * the holder has then.
     */
    public final MediaViewHolder viewHolder;
    public final LinearPairBinding binding;

    public ReviewSaveClickListener(MediaViewHolder mediaViewHolder, LinearPairBinding linearPairBinding) {
        this.viewHolder = mediaViewHolder;
        this.binding = linearPairBinding;
    }

    @Override
    public final void onClick(View view) {
        ActionReviewsToReviewSave actionReviewsToReviewSave;
        NavController controller;
        Manga manga = MediaViewHolder.getMedia(viewHolder).getManga();
        // Manga is checked first, so media that has both a manga and an anime is reviewed as
        // manga.
        if (manga != null) {
            controller = androidx.navigation.Navigation.findNavController(binding.rootView);
            ReviewSaveFragment.ReviewMediaType reviewMediaType = ReviewSaveFragment.ReviewMediaType.Manga;
            String id = manga.getId();
            Intrinsics.checkNotNullParameter(reviewMediaType, "mediaType");
            // Only the media type and id are given; the third argument is left null for both media
            // types.
            actionReviewsToReviewSave = new ActionReviewsToReviewSave(reviewMediaType, id, null);
        } else {
            Anime anime = MediaViewHolder.getMedia(viewHolder).getAnime();
            // With neither a manga nor an anime the tap does nothing, and the controller is not
            // even looked up.
            if (anime == null) {
                return;
            }
            controller = androidx.navigation.Navigation.findNavController(binding.rootView);
            ReviewSaveFragment.ReviewMediaType reviewMediaType2 = ReviewSaveFragment.ReviewMediaType.Anime;
            String id2 = anime.getId();
            Intrinsics.checkNotNullParameter(reviewMediaType2, "mediaType");
            actionReviewsToReviewSave = new ActionReviewsToReviewSave(reviewMediaType2, id2, null);
        }
        controller.navigate(actionReviewsToReviewSave);
    }
}

/*
 * Opens the reviews list for the anime in a row. It passes the review type Anime, the anime's id
 * and its title as navigation arguments.
 */
package app.ui.items;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import com.norreno.mangajap.R;
import com.norreno.mangajap.fragments.reviews.ReviewsFragment;

import java.io.Serializable;

import app.ui.binding.LinearTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewsClickListener implements View.OnClickListener {
    /**
     * The anime is read through AnimeViewHolder.getAnime at tap time, which throws if the holder
     * has no anime yet.
     */
    public final AnimeViewHolder viewHolder;
    public final LinearTextBinding binding;

    public ReviewsClickListener(AnimeViewHolder animeViewHolder, LinearTextBinding linearTextBinding) {
        this.viewHolder = animeViewHolder;
        this.binding = linearTextBinding;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = androidx.navigation.Navigation.findNavController(binding.rootView);
        ReviewsFragment.ReviewsType reviewsType = ReviewsFragment.ReviewsType.Anime;
        String id = AnimeViewHolder.getAnime(viewHolder).getId();
        String canonicalTitle = AnimeViewHolder.getAnime(viewHolder).getCanonicalTitle();
        Intrinsics.checkNotNullParameter(reviewsType, "mediaType");
        // A null id or title from the anime makes these checks throw instead of navigating.
        Intrinsics.checkNotNullParameter(id, "mediaId");
        Intrinsics.checkNotNullParameter(canonicalTitle, "mediaTitle");
        Intrinsics.checkNotNullParameter(reviewsType, "mediaType");
        Intrinsics.checkNotNullParameter(id, "mediaId");
        Intrinsics.checkNotNullParameter(canonicalTitle, "mediaTitle");
        Bundle bundle = new Bundle();
        // Parcelable is chosen over Serializable when the type implements both, and a type with
        // neither throws UnsupportedOperationException on tap. An enum takes the Serializable
        // branch unless it also implements Parcelable, since every Java enum is Serializable.
        if (Parcelable.class.isAssignableFrom(ReviewsFragment.ReviewsType.class)) {
            bundle.putParcelable("mediaType", (Parcelable) (Object) reviewsType);
        } else if (Serializable.class.isAssignableFrom(ReviewsFragment.ReviewsType.class)) {
            bundle.putSerializable("mediaType", reviewsType);
        } else {
            throw new UnsupportedOperationException(ReviewsFragment.ReviewsType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putString("mediaId", id);
        bundle.putString("mediaTitle", canonicalTitle);
        controller.navigate(R.id.action_anime_to_reviews, bundle, null);
    }
}

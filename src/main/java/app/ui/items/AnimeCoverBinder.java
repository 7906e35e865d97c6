/*
 * Loads an anime's cover into an image view and makes that view open the anime screen from the
 * discover destination. The class is a two-argument Kotlin function object, so callers can either
 * call bindCover directly or pass it where a function of image view and anime is expected. invoke
 * only forwards to bindCover and returns Unit.
 */
package app.ui.items;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norreno.mangajap.R;
import com.norreno.mangajap.models.Anime;

import app.ui.binding.ItemStatsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimeCoverBinder extends Lambda<Unit> implements Function2<ImageView, Anime, Unit> {
    /**
     * Its root view is used only to find the navigation controller when the cover is tapped.
     */
    public final ItemStatsBinding binding;

    public AnimeCoverBinder(ItemStatsBinding itemStatsBinding) {
        super(2);
        this.binding = itemStatsBinding;
    }

    public final void bindCover(ImageView imageView, final Anime anime) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(anime, "anime");
        RequestCreator requestCreator = Picasso.get().load(anime.getCoverImage());
        // The same placeholder drawable shows while the request loads and also if it fails.
        requestCreator.placeholder(R.drawable.placeholder);
        requestCreator.error(R.drawable.placeholder);
        requestCreator.into(imageView, null);
        // The listener captures this anime, so binding the view again replaces the listener with
        // one for the new anime.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavController controller = androidx.navigation.Navigation.findNavController(AnimeCoverBinder.this.binding.rootView);
                String id = anime.getId();
                String canonicalTitle = anime.getCanonicalTitle();
                // Id and title are passed on unchanged, so a null id or title makes these checks
                // throw on tap instead of navigating.
                Intrinsics.checkNotNullParameter(id, "animeId");
                Intrinsics.checkNotNullParameter(canonicalTitle, "animeTitle");
                Intrinsics.checkNotNullParameter(id, "animeId");
                Intrinsics.checkNotNullParameter(canonicalTitle, "animeTitle");
                Bundle bundle = new Bundle();
                bundle.putString("animeId", id);
                bundle.putString("animeTitle", canonicalTitle);
                controller.navigate(R.id.action_discover_to_anime, bundle, null);
            }
        });
    }

    @Override
    public Unit invoke(ImageView imageView, Anime anime) {
        bindCover(imageView, anime);
        return Unit.INSTANCE;
    }
}

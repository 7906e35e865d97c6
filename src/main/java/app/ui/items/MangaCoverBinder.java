/*
 * Puts a manga cover into an image view with Picasso and turns that view into a link to the manga
 * screen from discover. As a two-argument Kotlin function object, it can be passed wherever a
 * function of image view and manga is needed. invoke only calls bindCover and returns Unit.
 */
package app.ui.items;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norreno.mangajap.R;
import com.norreno.mangajap.models.Manga;

import app.ui.binding.ItemStatsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MangaCoverBinder extends Lambda<Unit> implements Function2<ImageView, Manga, Unit> {
    /**
     * Needed only when the cover is tapped, to find the navigation controller from its root view.
     */
    public final ItemStatsBinding binding;

    public MangaCoverBinder(ItemStatsBinding itemStatsBinding) {
        super(2);
        this.binding = itemStatsBinding;
    }

    public final void bindCover(ImageView imageView, final Manga manga) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(manga, "manga");
        RequestCreator requestCreator = Picasso.get().load(manga.getCoverImage());
        // One placeholder drawable covers both the loading state and the failed state.
        requestCreator.placeholder(R.drawable.placeholder);
        requestCreator.error(R.drawable.placeholder);
        requestCreator.into(imageView, null);
        // Each call installs a new listener bound to this manga, replacing any earlier listener on
        // the view.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavController controller = androidx.navigation.Navigation.findNavController(MangaCoverBinder.this.binding.rootView);
                String id = manga.getId();
                String canonicalTitle = manga.getCanonicalTitle();
                // A null id or title from the manga makes these checks throw when the cover is
                // tapped.
                Intrinsics.checkNotNullParameter(id, "mangaId");
                Intrinsics.checkNotNullParameter(canonicalTitle, "mangaTitle");
                Intrinsics.checkNotNullParameter(id, "mangaId");
                Intrinsics.checkNotNullParameter(canonicalTitle, "mangaTitle");
                Bundle bundle = new Bundle();
                bundle.putString("mangaId", id);
                bundle.putString("mangaTitle", canonicalTitle);
                controller.navigate(R.id.action_discover_to_manga, bundle, null);
            }
        });
    }

    @Override
    public Unit invoke(ImageView imageView, Manga manga) {
        bindCover(imageView, manga);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps an anime row's binding, its context and the anime it shows, and forwards entry additions
 * and updates to the view model of the fragment currently on screen. The static helpers take the
 * holder as a parameter and read its anime field. That field must be set before they run, or they
 * throw an uninitialized-property exception. The context is taken from the item view when the
 * holder is built, so the routing depends on what that context is.
 */
package app.ui.items;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.fragments.anime.AnimeFragment;
import com.norreno.mangajap.fragments.discover.DiscoverFragment;
import com.norreno.mangajap.fragments.search.SearchFragment;
import com.norreno.mangajap.models.Anime;
import com.norreno.mangajap.models.AnimeEntry;

import java.util.Objects;

import app.common.shared.helpers.ActivityHelper;
import app.discover.update.DiscoverViewModel;
import app.search.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an anime row. Entry changes are routed to the view model of whichever fragment the navigation host shows
 * for the hosting MainActivity.
 */
public final class AnimeViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final Context context;
    /**
     * Null until it is assigned elsewhere; getAnime, addEntry and updateEntry throw if they read
     * it while it is still null.
     */
    public Anime anime;

    public AnimeViewHolder(ViewBinding _binding) {
        super(_binding.getRoot());
        Intrinsics.checkNotNullParameter(_binding, "_binding");
        this.binding = _binding;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Cached once because addEntry and updateEntry test this context for MainActivity before
        // they look up the current fragment.
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        this.context = context;
    }

    /**
     * Adds an entry through the search or the discover view model, whichever fragment is current.
     * Any other fragment, or a context that is not MainActivity, makes the call do nothing.
     * Example: on the discover screen, the entry and this row's anime go to
     * DiscoverViewModel.addEntry.
     */
    public static final void addEntry(AnimeViewHolder animeViewHolder, AnimeEntry animeEntry) {
        Context context = animeViewHolder.context;
        if (context instanceof MainActivity) {
            Fragment fragment = ActivityHelper.getCurrentFragment((AppCompatActivity) context);
            if (fragment instanceof SearchFragment) {
                SearchViewModel viewModel = ((SearchFragment) fragment).getViewModel();
                Anime anime = animeViewHolder.anime;
                // This throws before the view model is used, so nothing is sent when the row has
                // no anime yet.
                if (anime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anime");
                }
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(anime, "anime");
                Intrinsics.checkNotNullParameter(animeEntry, "animeEntry");
                viewModel.addAnimeEntry(animeEntry, anime);
            } else if (fragment instanceof DiscoverFragment) {
                DiscoverViewModel viewModel2 = ((DiscoverFragment) fragment).getViewModel();
                Anime anime2 = animeViewHolder.anime;
                if (anime2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anime");
                }
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(anime2, "anime");
                Intrinsics.checkNotNullParameter(animeEntry, "animeEntry");
                viewModel2.addEntry(animeEntry, anime2);
            }
        }
    }

    /**
     * Lets listeners such as ReviewsClickListener read the anime with the same uninitialized check
     * the holder uses.
     */
    public static final Anime getAnime(AnimeViewHolder animeViewHolder) {
        Anime anime = animeViewHolder.anime;
        if (anime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("anime");
        }
        return anime;
    }

    /**
     * Same routing as addEntry, with one more case checked first. On the anime screen only the
     * entry is passed to that fragment's view model. The anime field is then not read, so it may
     * still be null there.
     */
    public static final void updateEntry(AnimeViewHolder animeViewHolder, AnimeEntry animeEntry) {
        Context context = animeViewHolder.context;
        if (context instanceof MainActivity) {
            Fragment fragment = ActivityHelper.getCurrentFragment((AppCompatActivity) context);
            if (fragment instanceof AnimeFragment) {
                ((AnimeFragment) fragment).getViewModel().updateAnimeEntry(animeEntry);
            } else if (fragment instanceof SearchFragment) {
                SearchViewModel viewModel = ((SearchFragment) fragment).getViewModel();
                Anime anime = animeViewHolder.anime;
                if (anime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anime");
                }
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(anime, "anime");
                Intrinsics.checkNotNullParameter(animeEntry, "animeEntry");
                viewModel.updateAnimeEntry(animeEntry, anime);
            } else if (fragment instanceof DiscoverFragment) {
                DiscoverViewModel viewModel2 = ((DiscoverFragment) fragment).getViewModel();
                Anime anime2 = animeViewHolder.anime;
                if (anime2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anime");
                }
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(anime2, "anime");
                Intrinsics.checkNotNullParameter(animeEntry, "animeEntry");
                viewModel2.updateEntry(animeEntry, anime2);
            }
        }
    }
}

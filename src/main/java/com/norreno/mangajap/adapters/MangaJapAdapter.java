/*
 * Turns a list of AdapterItem into RecyclerView rows. getItemViewType maps each item's Type to its
 * ordinal, onCreateViewHolder turns that ordinal back into a Type and inflates the matching
 * binding into a holder, and onBindViewHolder casts both item and holder by the same Type before
 * filling the views. Most rows use a plain BindingHolder, while anime rows, the review header and
 * anime agenda rows use holders that keep the bound item for their click listeners. Taps either
 * navigate with a Bundle or change a library entry and hand it to the current fragment's view
 * model, found through ActivityHelper. The LOAD_MORE row calls the loader given to setPageLoader,
 * so paging only happens once that loader is set.
 */
package com.norreno.mangajap.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norreno.mangajap.R;
import com.norreno.mangajap.fragments.anime.AnimeFragment;
import com.norreno.mangajap.fragments.discover.DiscoverFragment;
import com.norreno.mangajap.fragments.library.LibraryFragment;
import com.norreno.mangajap.fragments.manga.MangaFragment;
import com.norreno.mangajap.fragments.reviewSave.ReviewSaveFragment;
import com.norreno.mangajap.fragments.reviews.ReviewsFragment;
import com.norreno.mangajap.fragments.search.SearchFragment;
import com.norreno.mangajap.models.Anime;
import com.norreno.mangajap.models.AnimeEntry;
import com.norreno.mangajap.models.Episode;
import com.norreno.mangajap.models.Follow;
import com.norreno.mangajap.models.LoadMore;
import com.norreno.mangajap.models.Manga;
import com.norreno.mangajap.models.MangaEntry;
import com.norreno.mangajap.models.People;
import com.norreno.mangajap.models.Review;
import com.norreno.mangajap.models.Season;
import com.norreno.mangajap.models.Staff;
import com.norreno.mangajap.models.User;
import com.norreno.mangajap.models.UserStats;
import com.norreno.mangajap.models.Volume;
import com.norreno.mangajap.utils.preferences.UserPreference;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.common.shared.helpers.ActivityHelper;
import app.media.dialog.ProgressionDialog;
import app.ui.binding.CardFourTextBinding;
import app.ui.binding.CardPairTextBinding;
import app.ui.binding.CardTextsBinding;
import app.ui.binding.ImageTextPairBinding;
import app.review.list.ActionReviewsToReviewSave;
import app.ui.binding.ItemProfileBinding;
import app.ui.binding.ItemRowBinding;
import app.ui.binding.ItemStatsBinding;
import app.ui.binding.ItemTwoCoverBinding;
import app.ui.binding.LinearImageThreeTextBinding;
import app.ui.binding.LinearPairBinding;
import app.ui.binding.LinearTextBinding;
import app.ui.binding.LinearTextPairBinding;
import app.ui.binding.MangaToReadItemBinding;
import app.ui.binding.MediaLibraryItemBinding;
import app.ui.binding.MediaPreviewItemBinding;
import app.ui.binding.MediaSearchAddItemBinding;
import app.ui.binding.MediaSearchItemBinding;
import app.ui.binding.MediaStatusDropdownItemBinding;
import app.ui.binding.MediaStatusItemBinding;
import app.ui.binding.MediaTrendingItemBinding;
import app.ui.binding.NativeAdCardBinding;
import app.ui.binding.NativeAdLinearBinding;
import app.ui.binding.NativeAdSmallCardBinding;
import app.ui.binding.ProgressImageBinding;
import app.ui.binding.SpinnerFormBinding;
import app.ui.binding.UserItemBinding;
import app.ui.items.AgendaAnimeClickListener;
import app.ui.items.AgendaViewHolder;
import app.ui.items.AnimeCoverBinder;
import app.ui.items.AnimeViewHolder;
import app.ui.items.MangaCoverBinder;
import app.ui.items.MediaViewHolder;
import app.ui.items.PeopleViewHolder;
import app.ui.items.ProposeAnimeClickListener;
import app.ui.items.ReviewSaveClickListener;
import app.ui.items.ReviewsClickListener;
import app.ui.items.StatusDropdownFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The one list adapter of the app: each item says by its type which row it shows.
 */
public class MangaJapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** An item of a list; its type picks the row layout. */
    public abstract static class AdapterItem {
        /**
         * Null until setTypeLayout is called. getItemViewType calls ordinal() on it, so every item
         * must have its type set before the adapter reads it, or binding fails with a
         * NullPointerException.
         */
        private Type typeLayout;

        public Type getTypeLayout() {
            return typeLayout;
        }

        public void setTypeLayout(Type typeLayout) {
            this.typeLayout = typeLayout;
        }
    }

    /**
     * The Type decides three things at once: the view type (its ordinal), the layout and holder
     * class built in onCreateViewHolder, and the casts of item and holder in onBindViewHolder. An
     * item's class must therefore match its Type; for example, a PEOPLE_DISCOVER item must be a
     * People and a MANGA_LIBRARY item a MangaEntry, or binding throws ClassCastException.
     */
    public enum Type {
        /**
         * The three AD_ types have no case in onBindViewHolder, so their rows are only inflated
         * and then left as the layout made them.
         */
        AD_DISCOVER,
        AD_SEARCH,
        PEOPLE_DISCOVER,
        MANGA_TRENDING,
        ANIME_TRENDING,
        MANGA_SEARCH,
        ANIME_SEARCH,
        MANGA_SEARCH_ADD,
        ANIME_SEARCH_ADD,
        USER_SEARCH,
        LOAD_MORE,
        ANIME_HEADER,
        ANIME_SUMMARY,
        ANIME_PROGRESSION,
        ANIME_REVIEWS,
        EPISODE_ANIME_HEADER,
        SEASON_ANIME,
        EPISODE_ANIME,
        MANGA_HEADER,
        MANGA_HEADER_SUMMARY,
        MANGA_HEADER_PROGRESSION,
        MANGA_HEADER_REVIEWS,
        VOLUME_MANGA,
        VOLUME_MANGA_DETAILS,
        STAFF_PEOPLE,
        /**
         * These six types share one layout and one bind path; bindStats reads the item's own type
         * again to pick which statistic and label to show.
         */
        STATS_PREVIEW_MANGA_FOLLOWED,
        STATS_PREVIEW_MANGA_VOLUMES,
        STATS_PREVIEW_MANGA_CHAPTERS,
        STATS_PREVIEW_ANIME_FOLLOWED,
        STATS_PREVIEW_ANIME_TIME_SPENT,
        STATS_PREVIEW_ANIME_EPISODES,
        MANGA_ENTRY_PREVIEW,
        ANIME_ENTRY_PREVIEW,
        AD_PROFILE,
        FOLLOWERS,
        FOLLOWING,
        MANGA_LIBRARY,
        ANIME_LIBRARY,
        REVIEW_HEADER,
        REVIEW,
        MANGA_AGENDA,
        ANIME_AGENDA,
    }

    /** A row whose views need no holder of their own. */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the general ViewBinding. Each bind case casts it back to the concrete class that
         * onCreateViewHolder inflated for the same Type.
         */
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Held as given, not copied, so the caller's later changes to the list are what the adapter
     * shows. The wildcard type lets a list of any AdapterItem subclass be passed, but the adapter
     * only reads from it.
     */
    private final List<? extends AdapterItem> items;
    /**
     * Null until setPageLoader is called. While it is null the LOAD_MORE row still shows its
     * progress bar but asks for nothing.
     */
    private Function0<Unit> pageLoader;

    public MangaJapAdapter(List<? extends AdapterItem> items) {
        this.items = items;
    }

    /** What the load-more footer runs when it shows while more data is available. */
    public void setPageLoader(Function0<Unit> pageLoader) {
        // May be set after construction; it takes effect the next time a LOAD_MORE row is bound.
        this.pageLoader = pageLoader;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal serves as the view type. For example LOAD_MORE is the eleventh constant, so
        // its rows get view type 10, and every row of one Type shares one pool of recycled
        // holders.
        return items.get(position).getTypeLayout().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reverses getItemViewType: view type 10 gives LOAD_MORE and a ProgressImageBinding. The
        // anime and manga versions of a row often share a layout but not a holder (ANIME_SEARCH
        // gets an AnimeViewHolder while MANGA_SEARCH gets a BindingHolder), and the casts in
        // onBindViewHolder depend on exactly this pairing.
        switch (Type.values()[viewType]) {
            case AD_DISCOVER:
                return new BindingHolder(NativeAdCardBinding.inflate(inflater, parent, false));
            case AD_SEARCH:
                return new BindingHolder(NativeAdLinearBinding.inflate(inflater, parent, false));
            case PEOPLE_DISCOVER:
                return new PeopleViewHolder(ItemStatsBinding.inflate(inflater, parent, false));
            case MANGA_TRENDING:
                return new BindingHolder(MediaTrendingItemBinding.inflate(inflater, parent, false));
            case ANIME_TRENDING:
                return new AnimeViewHolder(MediaTrendingItemBinding.inflate(inflater, parent, false));
            case MANGA_SEARCH:
                return new BindingHolder(MediaSearchItemBinding.inflate(inflater, parent, false));
            case ANIME_SEARCH:
                return new AnimeViewHolder(MediaSearchItemBinding.inflate(inflater, parent, false));
            case MANGA_SEARCH_ADD:
                return new BindingHolder(MediaSearchAddItemBinding.inflate(inflater, parent, false));
            case ANIME_SEARCH_ADD:
                return new AnimeViewHolder(MediaSearchAddItemBinding.inflate(inflater, parent, false));
            case USER_SEARCH:
                return new BindingHolder(UserItemBinding.inflate(inflater, parent, false));
            case LOAD_MORE:
                return new BindingHolder(ProgressImageBinding.inflate(inflater, parent, false));
            case ANIME_HEADER:
                return new AnimeViewHolder(ItemTwoCoverBinding.inflate(inflater, parent, false));
            case ANIME_SUMMARY:
                return new AnimeViewHolder(ItemRowBinding.inflate(inflater, parent, false));
            case ANIME_PROGRESSION:
                return new AnimeViewHolder(SpinnerFormBinding.inflate(inflater, parent, false));
            case ANIME_REVIEWS:
                return new AnimeViewHolder(LinearTextBinding.inflate(inflater, parent, false));
            case EPISODE_ANIME_HEADER:
            case SEASON_ANIME:
                return new BindingHolder(LinearTextPairBinding.inflate(inflater, parent, false));
            case EPISODE_ANIME:
                return new BindingHolder(CardTextsBinding.inflate(inflater, parent, false));
            case MANGA_HEADER:
                return new BindingHolder(ItemTwoCoverBinding.inflate(inflater, parent, false));
            case MANGA_HEADER_SUMMARY:
                return new BindingHolder(ItemRowBinding.inflate(inflater, parent, false));
            case MANGA_HEADER_PROGRESSION:
                return new BindingHolder(SpinnerFormBinding.inflate(inflater, parent, false));
            case MANGA_HEADER_REVIEWS:
                return new BindingHolder(LinearTextBinding.inflate(inflater, parent, false));
            case VOLUME_MANGA:
                return new BindingHolder(ImageTextPairBinding.inflate(inflater, parent, false));
            case VOLUME_MANGA_DETAILS:
                return new BindingHolder(CardFourTextBinding.inflate(inflater, parent, false));
            case STAFF_PEOPLE:
                return new BindingHolder(ItemStatsBinding.inflate(inflater, parent, false));
            case STATS_PREVIEW_MANGA_FOLLOWED:
            case STATS_PREVIEW_MANGA_VOLUMES:
            case STATS_PREVIEW_MANGA_CHAPTERS:
            case STATS_PREVIEW_ANIME_FOLLOWED:
            case STATS_PREVIEW_ANIME_TIME_SPENT:
            case STATS_PREVIEW_ANIME_EPISODES:
                return new BindingHolder(LinearImageThreeTextBinding.inflate(inflater, parent, false));
            case MANGA_ENTRY_PREVIEW:
            case ANIME_ENTRY_PREVIEW:
                return new BindingHolder(MediaPreviewItemBinding.inflate(inflater, parent, false));
            case AD_PROFILE:
                return new BindingHolder(NativeAdSmallCardBinding.inflate(inflater, parent, false));
            case FOLLOWERS:
            case FOLLOWING:
                return new BindingHolder(UserItemBinding.inflate(inflater, parent, false));
            case MANGA_LIBRARY:
            case ANIME_LIBRARY:
                return new BindingHolder(MediaLibraryItemBinding.inflate(inflater, parent, false));
            case REVIEW_HEADER:
                return new MediaViewHolder(LinearPairBinding.inflate(inflater, parent, false));
            case REVIEW:
                return new BindingHolder(ItemProfileBinding.inflate(inflater, parent, false));
            case MANGA_AGENDA:
                return new BindingHolder(MangaToReadItemBinding.inflate(inflater, parent, false));
            case ANIME_AGENDA:
                return new AgendaViewHolder(CardPairTextBinding.inflate(inflater, parent, false));
        }
        // Every current Type has a case above, so this is reached only when a constant is added to
        // Type without a matching layout here.
        throw new IllegalArgumentException("No row for the type " + Type.values()[viewType]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder may be a recycled one, so each case sets the texts, visibility and listeners
        // it relies on instead of trusting what the layout had.
        AdapterItem item = items.get(position);
        // This context comes from the row view. Several cases cast it to AppCompatActivity to find
        // the current fragment, so the list must sit inside an AppCompatActivity.
        Context context = holder.itemView.getContext();
        switch (item.getTypeLayout()) {
            case PEOPLE_DISCOVER:
                ((PeopleViewHolder) holder).bindPeople((People) item);
                break;
            case MANGA_TRENDING: {
                Manga manga = (Manga) item;
                MediaTrendingItemBinding binding = (MediaTrendingItemBinding) ((BindingHolder) holder).binding;
                // The cover loads the image and also opens the manga page on tap; the mark and
                // progress bar come from the manga's entry, if it has one.
                bindMangaCover(binding.cover, manga);
                bindMangaEntry(context, binding.isAdd, binding.progress, manga);
                break;
            }
            case ANIME_TRENDING: {
                AnimeViewHolder animeHolder = (AnimeViewHolder) holder;
                Anime anime = (Anime) item;
                // Stored before bindAnimeEntry runs, because that method and its click listener
                // read the anime from the holder instead of taking it as an argument.
                animeHolder.anime = anime;
                MediaTrendingItemBinding binding = (MediaTrendingItemBinding) animeHolder.binding;
                bindAnimeCover(binding.cover, anime);
                bindAnimeEntry(animeHolder, binding.isAdd, binding.progress);
                break;
            }
            case MANGA_SEARCH: {
                Manga manga = (Manga) item;
                MediaSearchItemBinding binding = (MediaSearchItemBinding) ((BindingHolder) holder).binding;
                bindMangaCover(binding.mediaCover, manga);
                binding.mediaTitle.setText(manga.getCanonicalTitle());
                binding.mediaType.setText(R.string.manga);
                binding.members.setText(manga.getStartDate());
                // Search rows have no progress bar, so null is passed and bindMangaEntry skips the
                // progress part.
                bindMangaEntry(context, binding.mediaIsAdd, null, manga);
                // The whole text area opens the manga page, while the cover opens it through
                // bindMangaCover's own listener.
                binding.contentLayout.setOnClickListener(view -> openManga(view, manga));
                break;
            }
            case ANIME_SEARCH: {
                AnimeViewHolder animeHolder = (AnimeViewHolder) holder;
                Anime anime = (Anime) item;
                animeHolder.anime = anime;
                MediaSearchItemBinding binding = (MediaSearchItemBinding) animeHolder.binding;
                bindAnimeCover(binding.mediaCover, anime);
                binding.mediaTitle.setText(anime.getCanonicalTitle());
                binding.mediaType.setText(R.string.anime);
                binding.members.setText(anime.getStartDate());
                bindAnimeEntry(animeHolder, binding.mediaIsAdd, null);
                // Opens the same anime page as a tap on the cover does.
                binding.contentLayout.setOnClickListener(view -> openAnime(view, anime));
                break;
            }
            case MANGA_SEARCH_ADD: {
                MediaSearchAddItemBinding binding = (MediaSearchAddItemBinding) ((BindingHolder) holder).binding;
                binding.title.setText(R.string.manga_not_found);
                binding.subtitle.setText("");
                break;
            }
            case ANIME_SEARCH_ADD: {
                AnimeViewHolder animeHolder = (AnimeViewHolder) holder;
                MediaSearchAddItemBinding binding = (MediaSearchAddItemBinding) animeHolder.binding;
                binding.title.setText(R.string.anime_not_found);
                binding.subtitle.setText(R.string.propose_anime);
                // Only the anime version of the not-found row gets a click target; the manga
                // version is given an empty subtitle and no listener.
                binding.contentLayout.setOnClickListener(new ProposeAnimeClickListener(animeHolder));
                break;
            }
            case USER_SEARCH:
                bindUser((UserItemBinding) ((BindingHolder) holder).binding, (User) item);
                break;
            case LOAD_MORE: {
                LoadMore loadMore = (LoadMore) item;
                ProgressImageBinding binding = (ProgressImageBinding) ((BindingHolder) holder).binding;
                // The bar is hidden once no more data is available, so the footer row stays but
                // shows nothing.
                binding.progressBar.setVisibility(loadMore.isMoreDataAvailable() ? View.VISIBLE : View.GONE);
                // Showing the footer asks for the next page, once at a time.
                if (loadMore.isMoreDataAvailable() && !loadMore.isLoading() && pageLoader != null) {
                    // Marked as loading before the loader runs, so a rebind of the footer during
                    // or after the call asks nothing more. This adapter never sets it back to
                    // false. Example: with more data available, not loading and a loader set, the
                    // first bind shows the bar and calls the loader; a second bind finds isLoading
                    // true and only shows the bar.
                    loadMore.setLoading(true);
                    pageLoader.invoke();
                }
                break;
            }
            case ANIME_HEADER: {
                Anime anime = (Anime) item;
                ((AnimeViewHolder) holder).anime = anime;
                ItemTwoCoverBinding binding = (ItemTwoCoverBinding) ((AnimeViewHolder) holder).binding;
                cover(binding.coverImage, anime.getCoverImage());
                // The badge shows only when the anime has an entry and that entry is marked as
                // added; no entry, or one not added, hides it.
                binding.badgeImage.setVisibility(anime.getAnimeEntry() != null && anime.getAnimeEntry().isAdd() ? View.VISIBLE : View.GONE);
                binding.titleText.setText(anime.getCanonicalTitle());
                // The subtitle is built from one format string filled with the start date and the
                // episode count.
                binding.subtitleText.setText(context.getString(R.string.anime_details, anime.getStartDate(), anime.getEpisodeCount()));
                break;
            }
            case ANIME_SUMMARY: {
                ((AnimeViewHolder) holder).anime = (Anime) item;
                ((ItemRowBinding) ((AnimeViewHolder) holder).binding).captionText.setText(((Anime) item).getSynopsis());
                break;
            }
            case ANIME_PROGRESSION:
                // bindAnimeProgression reads the anime's entry without a null check, so this row
                // must only appear for an anime that has an entry.
                bindAnimeProgression(context, (AnimeViewHolder) holder, (Anime) item);
                break;
            case ANIME_REVIEWS: {
                AnimeViewHolder animeHolder = (AnimeViewHolder) holder;
                animeHolder.anime = (Anime) item;
                LinearTextBinding binding = (LinearTextBinding) animeHolder.binding;
                // The listener gets the holder, not the anime, so it reads whatever anime the
                // holder carries when the tap happens.
                binding.inner.setOnClickListener(new ReviewsClickListener(animeHolder, binding));
                break;
            }
            case EPISODE_ANIME_HEADER:
                ((LinearTextPairBinding) ((BindingHolder) holder).binding).titleText.setText(R.string.episodes);
                break;
            case SEASON_ANIME: {
                Season season = (Season) item;
                ((LinearTextPairBinding) ((BindingHolder) holder).binding).titleText
                        .setText(context.getString(R.string.season_title, season.getSeasonNumber(), season.getTitle()));
                // A tap toggles the season in the current AnimeFragment; if the current fragment
                // is any other screen the tap does nothing.
                holder.itemView.setOnClickListener(v -> {
                    Fragment fragment = ActivityHelper.getCurrentFragment((AppCompatActivity) context);
                    if (fragment instanceof AnimeFragment) ((AnimeFragment) fragment).toggleSeason(season.getSeasonNumber());
                });
                break;
            }
            case EPISODE_ANIME: {
                Episode episode = (Episode) item;
                CardTextsBinding binding = (CardTextsBinding) ((BindingHolder) holder).binding;
                // The episode number is formatted into a string resource, and the title and air
                // date are shown as given.
                binding.firstText.setText(context.getString(R.string.episode_number, episode.getNumber()));
                binding.secondText.setText(episode.getTitle());
                binding.thirdText.setText(episode.getAirDate());
                break;
            }
            case MANGA_HEADER: {
                Manga manga = (Manga) item;
                ItemTwoCoverBinding binding = (ItemTwoCoverBinding) ((BindingHolder) holder).binding;
                cover(binding.coverImage, manga.getCoverImage());
                // The same badge rule as the anime header: it shows only when an entry exists and
                // is marked as added.
                binding.badgeImage.setVisibility(manga.getMangaEntry() != null && manga.getMangaEntry().isAdd() ? View.VISIBLE : View.GONE);
                binding.titleText.setText(manga.getCanonicalTitle());
                // The manga format string gets three values: start date, volume count and chapter
                // count.
                binding.subtitleText.setText(context.getString(R.string.manga_details, manga.getStartDate(), manga.getVolumeCount(), manga.getChapterCount()));
                break;
            }
            case MANGA_HEADER_SUMMARY:
                ((ItemRowBinding) ((BindingHolder) holder).binding).captionText.setText(((Manga) item).getSynopsis());
                break;
            case MANGA_HEADER_PROGRESSION:
                // As with the anime row, the manga must have an entry, because
                // bindMangaProgression reads it without a null check.
                bindMangaProgression(context, (SpinnerFormBinding) ((BindingHolder) holder).binding, (Manga) item);
                break;
            case MANGA_HEADER_REVIEWS: {
                Manga manga = (Manga) item;
                ((LinearTextBinding) ((BindingHolder) holder).binding).inner.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mediaType", ReviewsFragment.ReviewsType.Manga);
                    bundle.putString("mediaId", manga.getId());
                    bundle.putString("mediaTitle", manga.getCanonicalTitle());
                    Navigation.findNavController(view).navigate(R.id.reviews, bundle);
                });
                break;
            }
            case VOLUME_MANGA: {
                Volume volume = (Volume) item;
                ImageTextPairBinding binding = (ImageTextPairBinding) ((BindingHolder) holder).binding;
                cover(binding.icon, volume.getCoverImage());
                binding.title.setText(context.getString(R.string.volume_number, volume.getNumber()));
                binding.sub.setText(volume.getTitle());
                // The fragment is looked up once at bind time, and the click listener below uses
                // that same reference. Selection is compared with ==, so only the very Volume
                // object stored as selected counts as selected.
                Fragment fragment = ActivityHelper.getCurrentFragment((AppCompatActivity) context);
                // The extra view shows only on the selected volume of a MangaFragment; on any
                // other screen it is always hidden.
                binding.second.setVisibility(fragment instanceof MangaFragment && ((MangaFragment) fragment).getSelectedVolume() == volume ? View.VISIBLE : View.GONE);
                // A volume shows its details in the row after it; choosing it again hides them.
                binding.rootView.setOnClickListener(view -> {
                    if (fragment instanceof MangaFragment) {
                        MangaFragment mangaFragment = (MangaFragment) fragment;
                        // Example: with volume A selected, tapping A stores null and hides its
                        // details, while tapping B selects B instead; updateView then rebuilds the
                        // rows.
                        mangaFragment.setSelectedVolume(mangaFragment.getSelectedVolume() == volume ? null : volume);
                        mangaFragment.updateView();
                    }
                });
                break;
            }
            case VOLUME_MANGA_DETAILS: {
                Volume volume = (Volume) item;
                CardFourTextBinding binding = (CardFourTextBinding) ((BindingHolder) holder).binding;
                binding.firstText.setText(volume.getTitle());
                binding.secondText.setText(context.getString(R.string.volume_number, volume.getNumber()));
                // The chapter range fills a format string with the volume's start and end chapter.
                binding.thirdText.setText(context.getString(R.string.volume_chapters, volume.getStartChapter(), volume.getEndChapter()));
                binding.fourthText.setText(volume.getPublished());
                break;
            }
            case STAFF_PEOPLE: {
                Staff staff = (Staff) item;
                ItemStatsBinding binding = (ItemStatsBinding) ((BindingHolder) holder).binding;
                binding.subtitleText.setText(staff.getRole());
                // A staff row shows one cover, so the two other images of the shared
                // ItemStatsBinding layout are hidden on every bind.
                binding.image2.setVisibility(View.GONE);
                binding.image3.setVisibility(View.GONE);
                // When both a manga and an anime are set, the manga is shown; the cover binder
                // used matches the media kind.
                if (staff.getManga() != null) {
                    binding.titleText.setText(staff.getManga().getCanonicalTitle());
                    new MangaCoverBinder(binding).bindCover(binding.image1, staff.getManga());
                } else if (staff.getAnime() != null) {
                    binding.titleText.setText(staff.getAnime().getCanonicalTitle());
                    new AnimeCoverBinder(binding).bindCover(binding.image1, staff.getAnime());
                }
                break;
            }
            case STATS_PREVIEW_MANGA_FOLLOWED:
            case STATS_PREVIEW_MANGA_VOLUMES:
            case STATS_PREVIEW_MANGA_CHAPTERS:
            case STATS_PREVIEW_ANIME_FOLLOWED:
            case STATS_PREVIEW_ANIME_TIME_SPENT:
            case STATS_PREVIEW_ANIME_EPISODES:
                // The holder's layout is the same for all six statistics; the item's type picks
                // the value inside bindStats.
                bindStats((LinearImageThreeTextBinding) ((BindingHolder) holder).binding, (UserStats) item);
                break;
            case MANGA_ENTRY_PREVIEW: {
                MangaEntry entry = (MangaEntry) item;
                MediaPreviewItemBinding binding = (MediaPreviewItemBinding) ((BindingHolder) holder).binding;
                bindMangaCover(binding.cover, entry.getManga());
                binding.isAdd.setChecked(entry.isAdd());
                // Progress and its tint come from the entry measured against its own manga;
                // getProgressColor yields a color resource id, resolved here into a
                // ColorStateList.
                binding.progress.setProgress(entry.getProgress(entry.getManga()));
                binding.progress.setProgressTintList(ContextCompat.getColorStateList(context, entry.getProgressColor(entry.getManga())));
                break;
            }
            case ANIME_ENTRY_PREVIEW: {
                AnimeEntry entry = (AnimeEntry) item;
                MediaPreviewItemBinding binding = (MediaPreviewItemBinding) ((BindingHolder) holder).binding;
                bindAnimeCover(binding.cover, entry.getAnime());
                binding.isAdd.setChecked(entry.isAdd());
                // Same as the manga preview, with the anime entry measured against its anime.
                binding.progress.setProgress(entry.getProgress(entry.getAnime()));
                binding.progress.setProgressTintList(ContextCompat.getColorStateList(context, entry.getProgressColor(entry.getAnime())));
                break;
            }
            case FOLLOWERS:
                // FOLLOWERS and FOLLOWING rows hold the same Follow class; the type alone decides
                // which side of the relation is shown.
                bindUser((UserItemBinding) ((BindingHolder) holder).binding, ((Follow) item).getFollower());
                break;
            case FOLLOWING:
                bindUser((UserItemBinding) ((BindingHolder) holder).binding, ((Follow) item).getFollowed());
                break;
            case MANGA_LIBRARY: {
                MangaEntry entry = (MangaEntry) item;
                MediaLibraryItemBinding binding = (MediaLibraryItemBinding) ((BindingHolder) holder).binding;
                bindMangaCover(binding.mediaCover, entry.getManga());
                binding.mediaTitle.setText(entry.getManga().getCanonicalTitle());
                binding.mediaProgress.setProgress(entry.getProgress(entry.getManga()));
                binding.mediaProgress.setProgressTintList(ContextCompat.getColorStateList(context, entry.getProgressColor(entry.getManga())));
                binding.mediaIsAdd.setChecked(entry.isAdd());
                // Looked up once at bind time and reused by the click listener below.
                Fragment fragment = ActivityHelper.getCurrentFragment((AppCompatActivity) context);
                // Only the signed-in user's own list can be changed.
                binding.mediaIsAdd.setEnabled(fragment instanceof LibraryFragment
                        && String.valueOf(fragment.requireArguments().getString("userId")).equals(new UserPreference(context).getUserId()));
                // The tap flips the entry's added flag and sends the entry to the library view
                // model; screens other than LibraryFragment change nothing.
                binding.mediaIsAdd.setOnClickListener(view -> {
                    if (fragment instanceof LibraryFragment) {
                        entry.putAdd(!entry.isAdd());
                        ((LibraryFragment) fragment).getViewModel().updateMangaEntry(entry);
                    }
                });
                break;
            }
            case ANIME_LIBRARY: {
                AnimeEntry entry = (AnimeEntry) item;
                MediaLibraryItemBinding binding = (MediaLibraryItemBinding) ((BindingHolder) holder).binding;
                bindAnimeCover(binding.mediaCover, entry.getAnime());
                binding.mediaTitle.setText(entry.getAnime().getCanonicalTitle());
                binding.mediaProgress.setProgress(entry.getProgress(entry.getAnime()));
                binding.mediaProgress.setProgressTintList(ContextCompat.getColorStateList(context, entry.getProgressColor(entry.getAnime())));
                binding.mediaIsAdd.setChecked(entry.isAdd());
                // Anime library marks are always disabled and get no click listener here, whoever
                // owns the list.
                binding.mediaIsAdd.setEnabled(false);
                break;
            }
            case REVIEW_HEADER: {
                MediaViewHolder mediaHolder = (MediaViewHolder) holder;
                // Stored on the holder so that ReviewSaveClickListener can read the header review
                // when tapped.
                mediaHolder.media = (Review) item;
                LinearPairBinding binding = (LinearPairBinding) mediaHolder.binding;
                binding.content.setOnClickListener(new ReviewSaveClickListener(mediaHolder, binding));
                break;
            }
            case REVIEW:
                // The list's first item is taken as the header review, whose manga or anime
                // decides where an own review opens; if the first item is not a Review, this cast
                // throws.
                bindReview((ItemProfileBinding) ((BindingHolder) holder).binding, (Review) item, (Review) items.get(0));
                break;
            case MANGA_AGENDA: {
                MangaEntry entry = (MangaEntry) item;
                Manga manga = entry.getManga();
                MangaToReadItemBinding binding = (MangaToReadItemBinding) ((BindingHolder) holder).binding;
                bindMangaCover(binding.mangaCover, manga);
                binding.mangaTitle.setText(manga.getCanonicalTitle());
                // Remaining counts never go below zero: 10 volumes with 4 read shows 6, while 10
                // with 12 read gives -2, which is raised to 0.
                binding.volumeRemainingCount.setText(String.valueOf(Math.max(manga.getVolumeCount() - entry.getVolumesRead(), 0)));
                binding.chapterRemainingCount.setText(String.valueOf(Math.max(manga.getChapterCount() - entry.getChaptersRead(), 0)));
                binding.cardView.setOnClickListener(view -> openManga(view, manga));
                break;
            }
            case ANIME_AGENDA: {
                AgendaViewHolder agendaHolder = (AgendaViewHolder) holder;
                AnimeEntry entry = (AnimeEntry) item;
                agendaHolder.media = entry;
                CardPairTextBinding binding = agendaHolder.binding;
                cover(binding.image, entry.getAnime().getCoverImage());
                binding.title.setText(entry.getAnime().getCanonicalTitle());
                // The next episode is one past those watched: 3 watched of 12 fills the string
                // with 4 and 12.
                binding.subtitle.setText(context.getString(R.string.next_episode, entry.getEpisodesWatch() + 1, entry.getAnime().getEpisodeCount()));
                binding.detail.setText(entry.getStatus().getStringId());
                // The listener reads the entry stored on the holder just above.
                binding.rootView.setOnClickListener(new AgendaAnimeClickListener(agendaHolder, binding));
                break;
            }
            default:
                break;
        }
    }

    /** A review: its author, date and text; the signed-in user's own review opens in the editor. */
    private static void bindReview(ItemProfileBinding binding, Review review, Review header) {
        // A review without a user shows an empty name, the default avatar and no edit mark.
        User user = review.getUser();
        binding.name.setText(user != null ? user.getPseudo() : "");
        // The date keeps only its first ten characters; a shorter value is shown whole.
        // getCreatedAt must not be null.
        binding.subtitle.setText(review.getCreatedAt().length() >= 10 ? review.getCreatedAt().substring(0, 10) : review.getCreatedAt());
        binding.detail.setText(review.getContent());
        // Picasso rejects an empty path, so an empty avatar URL is turned into null, which makes
        // no request and shows the placeholder.
        Picasso.get().load(user != null && user.getAvatar() != null && !user.getAvatar().getMedium().isEmpty() ? user.getAvatar().getMedium() : null)
                .placeholder(R.drawable.default_user_avatar).error(R.drawable.default_user_avatar).into(binding.avatar);
        // The review is the user's own when its author id equals the id stored in UserPreference.
        boolean own = user != null && user.getId().equals(new UserPreference(binding.getRoot().getContext()).getUserId());
        binding.image.setVisibility(own ? View.VISIBLE : View.GONE);
        // Non-own reviews get a null listener, which also removes one left by an earlier bind of a
        // recycled row. For an own review the editor gets the manga id when the header has a
        // manga, otherwise the header's anime id, which must then be set.
        binding.getRoot().setOnClickListener(!own ? null : view -> Navigation.findNavController(view).navigate(new ActionReviewsToReviewSave(
                header.getManga() != null ? ReviewSaveFragment.ReviewMediaType.Manga : ReviewSaveFragment.ReviewMediaType.Anime,
                header.getManga() != null ? header.getManga().getId() : header.getAnime().getId(), review.getId())));
    }

    /** One of a user's statistics: its value and what it counts. */
    private static void bindStats(LinearImageThreeTextBinding binding, UserStats stats) {
        // The user must be set on every stats item, since each branch below reads it.
        User user = stats.getUser();
        int value;
        int label;
        switch (stats.getTypeLayout()) {
            case STATS_PREVIEW_MANGA_FOLLOWED:
                value = user.getFollowedMangaCount();
                label = R.string.stats_manga_followed;
                break;
            case STATS_PREVIEW_MANGA_VOLUMES:
                value = user.getVolumesRead();
                label = R.string.stats_volumes_read;
                break;
            case STATS_PREVIEW_MANGA_CHAPTERS:
                value = user.getChaptersRead();
                label = R.string.stats_chapters_read;
                break;
            case STATS_PREVIEW_ANIME_FOLLOWED:
                value = user.getFollowedAnimeCount();
                label = R.string.stats_anime_followed;
                break;
            case STATS_PREVIEW_ANIME_TIME_SPENT:
                // Integer division by 60 drops the rest, so a stored value of 150 shows as 2 under
                // the hours label.
                value = user.getTimeSpentOnAnime() / 60;
                label = R.string.stats_hours_watched;
                break;
            // STATS_PREVIEW_ANIME_EPISODES ends up here, and so would any other type passed in.
            default:
                value = user.getEpisodesWatch();
                label = R.string.stats_episodes_watched;
                break;
        }
        binding.firstText.setText(String.valueOf(value));
        binding.secondText.setText(label);
    }

    /** The signed-in user, as a relationship of a new entry. */
    private static User signedInUser(Context context) {
        // A new User carrying only an id, used as the owner of a new entry; when no id is stored
        // the text "0" is used.
        User user = new User();
        String id = new UserPreference(context).getUserId();
        user.setId(id != null ? id : "0");
        return user;
    }

    private static void cover(ImageView imageView, String url) {
        // The URL must not be null. An empty one becomes null, because Picasso rejects an empty
        // path, and the placeholder is shown instead.
        Picasso.get().load(url.isEmpty() ? null : url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageView);
    }

    private static void bindAnimeCover(ImageView imageView, Anime anime) {
        cover(imageView, anime.getCoverImage());
        // Every row bound through this method opens the anime page when its cover is tapped.
        imageView.setOnClickListener(view -> openAnime(view, anime));
    }

    private static void bindMangaCover(ImageView imageView, Manga manga) {
        cover(imageView, manga.getCoverImage());
        imageView.setOnClickListener(view -> openManga(view, manga));
    }

    private static void openAnime(View view, Anime anime) {
        Bundle bundle = new Bundle();
        bundle.putString("animeId", anime.getId());
        bundle.putString("animeTitle", anime.getCanonicalTitle());
        // The bundle carries the anime's id and title as the arguments of the action.
        Navigation.findNavController(view).navigate(R.id.action_discover_to_anime, bundle);
    }

    private static void openManga(View view, Manga manga) {
        Bundle bundle = new Bundle();
        bundle.putString("mangaId", manga.getId());
        bundle.putString("mangaTitle", manga.getCanonicalTitle());
        Navigation.findNavController(view).navigate(R.id.action_discover_to_manga, bundle);
    }

    private static void bindUser(UserItemBinding binding, User user) {
        binding.pseudo.setText(user.getPseudo());
        Picasso.get().load(user.getAvatar() != null && !user.getAvatar().getMedium().isEmpty() ? user.getAvatar().getMedium() : null)
                .placeholder(R.drawable.default_user_avatar).error(R.drawable.default_user_avatar).into(binding.profilePic);
        // A tap opens that user's profile, passing the id under the key userId.
        binding.userLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", user.getId());
            Navigation.findNavController(view).navigate(R.id.profile, bundle);
        });
    }

    /** The in-library mark and progress of an anime row; the mark adds the anime or toggles it. */
    private static void bindAnimeEntry(AnimeViewHolder holder, android.widget.CheckBox isAdd, ProgressBar progress) {
        // holder.anime must already be set; each caller stores it just before this call.
        Anime anime = holder.anime;
        AnimeEntry entry = anime.getAnimeEntry();
        // Checked only for an existing entry that is marked as added.
        isAdd.setChecked(entry != null && entry.isAdd());
        if (progress != null) {
            // The bar is hidden unless the entry is added, but progress and tint are still set for
            // any existing entry.
            progress.setVisibility(entry != null && entry.isAdd() ? View.VISIBLE : View.GONE);
            if (entry != null) {
                progress.setProgress(entry.getProgress(anime));
                progress.setProgressTintList(ContextCompat.getColorStateList(holder.context, entry.getProgressColor(anime)));
            }
        }
        // The entry is read when the mark is tapped, since a row may not be redrawn after a change.
        isAdd.setOnClickListener(view -> {
            AnimeEntry current = anime.getAnimeEntry();
            if (current == null) {
                // With no entry yet, a tap creates one that is added, set to watching, owned by
                // the signed-in user and tied to this anime; the holder then sends it.
                AnimeEntry newEntry = new AnimeEntry();
                newEntry.putAdd(true);
                newEntry.putStatus(AnimeEntry.Status.watching);
                newEntry.putUser(signedInUser(holder.context));
                newEntry.putAnime(anime);
                AnimeViewHolder.addEntry(holder, newEntry);
            } else {
                // An existing entry has its added flag flipped and is sent as an update.
                current.putAdd(!current.isAdd());
                AnimeViewHolder.updateEntry(holder, current);
            }
        });
    }

    /**
     * The in-library mark and progress of a manga row: from search the mark adds the manga, from
     * discover it toggles an existing entry.
     */
    private static void bindMangaEntry(Context context, android.widget.CheckBox isAdd, ProgressBar progress, Manga manga) {
        // Unlike the anime version, the entry and the screen are read once here and captured by
        // the listener, so they are those of bind time.
        MangaEntry entry = manga.getMangaEntry();
        Fragment screen = ActivityHelper.getCurrentFragment((AppCompatActivity) context);
        isAdd.setChecked(entry != null && entry.isAdd());
        // Example: a trending row with an entry is enabled only on the discover screen; a search
        // row without an entry is enabled only on the search screen; a row with an entry shown on
        // the search screen stays disabled.
        isAdd.setEnabled(entry != null ? screen instanceof DiscoverFragment : screen instanceof SearchFragment);
        if (progress != null) {
            progress.setVisibility(entry != null && entry.isAdd() ? View.VISIBLE : View.GONE);
            if (entry != null) {
                progress.setProgress(entry.getProgress(manga));
                progress.setProgressTintList(ContextCompat.getColorStateList(context, entry.getProgressColor(manga)));
            }
        }
        isAdd.setOnClickListener(view -> {
            // Only the two enabled combinations do anything; any other tap is ignored.
            if (entry != null && screen instanceof DiscoverFragment) {
                entry.putAdd(!entry.isAdd());
                ((DiscoverFragment) screen).getViewModel().updateManga(entry, manga);
            } else if (entry == null && screen instanceof SearchFragment) {
                // The new entry is added, set to reading, owned by the signed-in user and tied to
                // this manga before the search view model adds it.
                MangaEntry newEntry = new MangaEntry();
                newEntry.putAdd(true);
                newEntry.putStatus(MangaEntry.Status.reading);
                newEntry.putUser(signedInUser(context));
                newEntry.putManga(manga);
                ((SearchFragment) screen).getViewModel().addMangaEntry(newEntry, manga);
            }
        });
    }

    /** The anime entry's status and episodes seen; both are changed here and sent as an update. */
    private static void bindAnimeProgression(Context context, AnimeViewHolder holder, Anime anime) {
        // Stored because updateEntry works through the holder.
        holder.anime = anime;
        // Must not be null; its episode count and status are read right away.
        AnimeEntry entry = anime.getAnimeEntry();
        AnimeEntry.Status[] statuses = AnimeEntry.Status.values();
        int[] names = new int[statuses.length];
        // Names are stored by ordinal, so an entry's status ordinal is also its spinner position.
        for (int i = 0; i < statuses.length; i++) names[i] = statuses[i].getStringId();
        bindProgression(context, (SpinnerFormBinding) holder.binding, entry.getEpisodesWatch(),
                context.getString(R.string.episodes_count, anime.getEpisodeCount()), R.string.episodes_watched, names, entry.getStatus().ordinal(),
                (position, parent) -> StatusDropdownFactory.INSTANCE.invoke(position, context, parent),
                (episodes, status) -> {
                    // A null part means it was not changed; whichever part did change is written
                    // to the entry before the whole entry is sent.
                    if (episodes != null) entry.putEpisodesWatch(episodes);
                    if (status != null) entry.putStatus(statuses[status]);
                    AnimeViewHolder.updateEntry(holder, entry);
                });
    }

    /** The manga entry's status and volumes read, sent as an update from the manga page. */
    private static void bindMangaProgression(Context context, SpinnerFormBinding binding, Manga manga) {
        MangaEntry entry = manga.getMangaEntry();
        MangaEntry.Status[] statuses = MangaEntry.Status.values();
        int[] names = new int[statuses.length];
        for (int i = 0; i < statuses.length; i++) names[i] = statuses[i].getStringId();
        bindProgression(context, binding, entry.getVolumesRead(), context.getString(R.string.volumes_count, manga.getVolumeCount()),
                R.string.volumes_read, names, entry.getStatus().ordinal(),
                (position, parent) -> {
                    // The manga drop-down row is built inline, with the status name and that
                    // status's color; the anime row uses StatusDropdownFactory instead.
                    TextView text = MediaStatusDropdownItemBinding.inflate(LayoutInflater.from(context), parent, false).rootView;
                    text.setText(statuses[position].getStringId());
                    text.setTextColor(ContextCompat.getColor(context, statuses[position].getColorId()));
                    return text;
                },
                (volumes, status) -> {
                    if (volumes != null) entry.putVolumesRead(volumes);
                    if (status != null) entry.putStatus(statuses[status]);
                    // The fragment is looked up when the change happens, and the update is sent
                    // only while a MangaFragment is current.
                    Fragment fragment = ActivityHelper.getCurrentFragment((AppCompatActivity) context);
                    if (fragment instanceof MangaFragment) ((MangaFragment) fragment).getViewModel().updateMangaEntry(entry);
                });
    }

    /** What a progression row changed: the count, the status position, or either left null. */
    private interface ProgressionChange {
        /**
         * As called from bindProgression, exactly one of the two is null each time: a count from
         * the dialog or a status position from the spinner.
         */
        void changed(Integer count, Integer status);
    }

    /**
     * A progression row: the count opens a ProgressionDialog, the spinner picks the status; each
     * change is handed on.
     */
    private static void bindProgression(Context context, SpinnerFormBinding binding, int count, String unit, int dialogTitle,
                                        int[] statusNames, int status, kotlin.jvm.functions.Function2<Integer, ViewGroup, TextView> dropDown,
                                        ProgressionChange change) {
        binding.label.setText(R.string.progression);
        // The count shown, and the start value of the dialog below, are both the values of bind
        // time.
        binding.value.setText(String.valueOf(count));
        binding.unit.setText(unit);
        binding.extra.setText(statusNames[status]);
        // The dialog's chosen value is reported as the count, with the status left null.
        binding.spinnerLayout.setOnClickListener(view -> new ProgressionDialog(context, context.getString(dialogTitle), count, value -> {
            change.changed(value, null);
            return Unit.INSTANCE;
        }).show());
        // The array only fixes the number of positions; its elements are all null and never read,
        // because both view methods build rows from the position alone. The resource id 0 is never
        // inflated, since both methods are overridden.
        binding.firstSpinner.setAdapter(new ArrayAdapter<Integer>(context, 0, new Integer[statusNames.length]) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                MediaStatusItemBinding item = MediaStatusItemBinding.inflate(LayoutInflater.from(context), parent, false);
                item.rootView.setText(statusNames[position]);
                return item.rootView;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                return dropDown.invoke(position, parent);
            }
        });
        // Set without animation before the listener is attached. A Spinner may still report the
        // initial position after layout, which the check below ignores.
        binding.firstSpinner.setSelection(status, false);
        binding.firstSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Only a change away from the bound status is reported: with status 2, picking 2
                // does nothing, while picking 0 reports a status position of 0 and no count.
                if (position != status) change.changed(null, position);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }
}

/*
 * Builds the media screen binding from fragment_media. inflate looks up nine views in a fixed
 * order, checking each before the next: the add-media row with its image, progress bar and text,
 * an entry progress bar, a frame, a tab layout and two state layouts. The two state layouts are
 * wrapped in LoadingStateBinding and EmptyStateBinding, and everything goes to the constructor,
 * which stores it unchanged. The first view not found ends inflate with an exception naming its
 * id, so a layout edit that drops or renames any of these ids breaks inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainTabsBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    /**
     * From addMedia_LinearLayout; addAnimeImageView, addAnimeProgressBar and addAnimeTextView come
     * from the matching addMedia_ ids.
     */
    public final LinearLayout addAnime;
    public final ImageView addAnimeImageView;
    public final ProgressBar addAnimeProgressBar;
    public final TextView addAnimeTextView;
    /**
     * From entryProgress_ProgressBar, a separate bar from addAnimeProgressBar.
     */
    public final ProgressBar animeEntryProgressProgressBar;
    /**
     * animeFrameLayout and animeTabLayout come from media_FrameLayout and media_TabLayout.
     */
    public final FrameLayout animeFrameLayout;
    public final TabLayout animeTabLayout;
    /**
     * Built by inflate from the ConstraintLayout with id isLoading.
     */
    public final LoadingStateBinding isLoading;
    /**
     * Built by inflate from the ConstraintLayout with id isUpdating.
     */
    public final EmptyStateBinding isUpdating;

    /**
     * RelativeLayout root with two ProgressBars, addAnimeProgressBar and
     * animeEntryProgressProgressBar, kept apart. isLoading and isUpdating are nested bindings of
     * two different types, LoadingStateBinding and EmptyStateBinding.
     */
    public MainTabsBinding(RelativeLayout root, LinearLayout addAnime, ImageView addAnimeImageView, ProgressBar addAnimeProgressBar, TextView addAnimeTextView, ProgressBar animeEntryProgressProgressBar, FrameLayout animeFrameLayout, TabLayout animeTabLayout, LoadingStateBinding isLoading, EmptyStateBinding isUpdating) {
        this.rootView = root;
        this.addAnime = addAnime;
        this.addAnimeImageView = addAnimeImageView;
        this.addAnimeProgressBar = addAnimeProgressBar;
        this.addAnimeTextView = addAnimeTextView;
        this.animeEntryProgressProgressBar = animeEntryProgressProgressBar;
        this.animeFrameLayout = animeFrameLayout;
        this.animeTabLayout = animeTabLayout;
        this.isLoading = isLoading;
        this.isUpdating = isUpdating;
    }

    /**
     * Inflates fragment_media; a missing view aborts with an exception naming it.
     */
    public static MainTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the media root itself. parent lends layout params
        // only and must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.addMedia_LinearLayout;
        // Lookups start with the add-media row and end with isUpdating; the nesting below mirrors
        // that order.
        LinearLayout addAnime = (LinearLayout) view.findViewById(R.id.addMedia_LinearLayout);
        if (addAnime != null) {
            missingId = R.id.addMedia_ImageView;
            ImageView addAnimeImageView = (ImageView) view.findViewById(R.id.addMedia_ImageView);
            if (addAnimeImageView != null) {
                missingId = R.id.addMedia_ProgressBar;
                ProgressBar addAnimeProgressBar = (ProgressBar) view.findViewById(R.id.addMedia_ProgressBar);
                if (addAnimeProgressBar != null) {
                    missingId = R.id.addMedia_TextView;
                    TextView addAnimeTextView = (TextView) view.findViewById(R.id.addMedia_TextView);
                    if (addAnimeTextView != null) {
                        missingId = R.id.entryProgress_ProgressBar;
                        ProgressBar animeEntryProgressProgressBar = (ProgressBar) view.findViewById(R.id.entryProgress_ProgressBar);
                        if (animeEntryProgressProgressBar != null) {
                            missingId = R.id.media_FrameLayout;
                            FrameLayout animeFrameLayout = (FrameLayout) view.findViewById(R.id.media_FrameLayout);
                            if (animeFrameLayout != null) {
                                missingId = R.id.media_TabLayout;
                                TabLayout animeTabLayout = (TabLayout) view.findViewById(R.id.media_TabLayout);
                                if (animeTabLayout != null) {
                                    missingId = R.id.isLoading;
                                    // Both state views must be ConstraintLayouts, or these casts
                                    // throw ClassCastException.
                                    ConstraintLayout isLoading = (ConstraintLayout) view.findViewById(R.id.isLoading);
                                    if (isLoading != null) {
                                        missingId = R.id.isUpdating;
                                        ConstraintLayout isUpdating = (ConstraintLayout) view.findViewById(R.id.isUpdating);
                                        if (isUpdating != null) {
                                            // Each state layout is passed as both arguments of its
                                            // binding constructor. The root is cast to
                                            // RelativeLayout, which fails if fragment_media's top
                                            // view is another type.
                                            return new MainTabsBinding((RelativeLayout) view, addAnime, addAnimeImageView, addAnimeProgressBar, addAnimeTextView, animeEntryProgressProgressBar, animeFrameLayout, animeTabLayout, new LoadingStateBinding(isLoading, isLoading), new EmptyStateBinding(isUpdating, isUpdating));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if all views through media_TabLayout exist but isLoading does not,
        // missingId holds R.id.isLoading, isUpdating is never searched, and the message ends with
        // that id's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

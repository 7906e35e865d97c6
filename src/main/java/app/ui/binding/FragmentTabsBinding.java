/*
 * Binds the fragment_media layout. inflate runs nine view lookups: first the add-media row and its
 * image, progress bar and text, then the loading and updating containers, then a FrameLayout, a
 * second progress bar and a TabLayout. Each lookup is nested inside the previous success, and
 * missingId always names the lookup in progress, so a failure reports the first absent view. Two
 * containers are wrapped into nested bindings, one as loading state and one as empty state, and
 * the root RelativeLayout backs getRoot.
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

public final class FragmentTabsBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout addManga;

   /**
    * Typed as EmptyStateBinding, but filled from the container with id isUpdating rather than one
    * with id emptyState.
    */
   public final EmptyStateBinding isUpdating;

   public final FrameLayout mangaFrameLayout;

   public final ImageView addMangaImageView;

   /**
    * Wraps the ConstraintLayout with id isLoading.
    */
   public final LoadingStateBinding isLoading;

   public final TextView addMangaTextView;

   /**
    * Progress bar of the add-media row, from addMedia_ProgressBar. It is kept apart from
    * mangaProgressProgressBar, which has the same type.
    */
   public final ProgressBar addMangaProgressBar;

   public final RelativeLayout rootView;

   /**
    * Filled from entryProgress_ProgressBar.
    */
   public final ProgressBar mangaProgressProgressBar;

   public final TabLayout mangaTabLayout;

   /**
    * Inflates fragment_media; a missing view aborts with an exception naming it.
    */
   public static FragmentTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off lets the inflater take layout params from it.
      // The addView below needs parent to be non-null when attachToParent is true.
      View view = inflater.inflate(R.layout.fragment_media, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.addMedia_LinearLayout;
      // For example, if this row exists but addMedia_ImageView does not, missingId has already
      // moved to addMedia_ImageView, and the exception names it without any later lookup running.
      LinearLayout addManga = (LinearLayout) view.findViewById(R.id.addMedia_LinearLayout);
      if (addManga != null) {
         missingId = R.id.addMedia_ImageView;
         ImageView addMangaImageView = (ImageView) view.findViewById(R.id.addMedia_ImageView);
         if (addMangaImageView != null) {
            missingId = R.id.addMedia_ProgressBar;
            ProgressBar addMangaProgressBar = (ProgressBar) view.findViewById(R.id.addMedia_ProgressBar);
            if (addMangaProgressBar != null) {
               missingId = R.id.addMedia_TextView;
               TextView addMangaTextView = (TextView) view.findViewById(R.id.addMedia_TextView);
               if (addMangaTextView != null) {
                  missingId = R.id.isLoading;
                  // Both isLoading and isUpdating are read as ConstraintLayout, so each must be
                  // that type or a subclass in the layout, or the cast throws.
                  ConstraintLayout isLoading = (ConstraintLayout) view.findViewById(R.id.isLoading);
                  if (isLoading != null) {
                     missingId = R.id.isUpdating;
                     ConstraintLayout isUpdating = (ConstraintLayout) view.findViewById(R.id.isUpdating);
                     if (isUpdating != null) {
                        missingId = R.id.media_FrameLayout;
                        FrameLayout mangaFrameLayout = (FrameLayout) view.findViewById(R.id.media_FrameLayout);
                        if (mangaFrameLayout != null) {
                           missingId = R.id.entryProgress_ProgressBar;
                           ProgressBar mangaProgressProgressBar = (ProgressBar) view.findViewById(R.id.entryProgress_ProgressBar);
                           if (mangaProgressProgressBar != null) {
                              missingId = R.id.media_TabLayout;
                              TabLayout mangaTabLayout = (TabLayout) view.findViewById(R.id.media_TabLayout);
                              if (mangaTabLayout != null) {
                                 // isLoading goes into a LoadingStateBinding and isUpdating into
                                 // an EmptyStateBinding, each receiving its container twice. The
                                 // root must be a RelativeLayout, or the cast throws
                                 // ClassCastException.
                                 return new FragmentTabsBinding((RelativeLayout) view, addManga, addMangaImageView, addMangaProgressBar, addMangaTextView, new LoadingStateBinding(isLoading, isLoading), new EmptyStateBinding(isUpdating, isUpdating), mangaFrameLayout, mangaProgressProgressBar, mangaTabLayout);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when one of the nine lookups returned null. The message carries the resource
      // name of the id stored last.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * The two progress bars are separate parameters of the same type; addMangaProgressBar comes fourth and
    * mangaProgressProgressBar ninth.
    */
   public FragmentTabsBinding(RelativeLayout rootView, LinearLayout addManga, ImageView addMangaImageView, ProgressBar addMangaProgressBar, TextView addMangaTextView, LoadingStateBinding isLoading, EmptyStateBinding isUpdating, FrameLayout mangaFrameLayout, ProgressBar mangaProgressProgressBar, TabLayout mangaTabLayout) {
      this.rootView = rootView;
      this.addManga = addManga;
      this.addMangaImageView = addMangaImageView;
      this.addMangaProgressBar = addMangaProgressBar;
      this.addMangaTextView = addMangaTextView;
      this.isLoading = isLoading;
      this.isUpdating = isUpdating;
      this.mangaFrameLayout = mangaFrameLayout;
      this.mangaProgressProgressBar = mangaProgressProgressBar;
      this.mangaTabLayout = mangaTabLayout;
   }
}

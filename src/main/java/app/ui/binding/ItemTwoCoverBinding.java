/*
 * Binds item_media_header. inflate looks up a cover image, a badge image, an info LinearLayout, a
 * title and a details text in that order, stopping at the first absent one. Only when all five
 * exist does it cast the root to LinearLayout and build the binding; otherwise it throws with the
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

/**
 * Holds the views of one layout so callers read fields instead of repeating lookups; the root
 * layout is what getRoot() hands out.
 */
public final class ItemTwoCoverBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView badgeImage;

   public final ImageView coverImage;

   public final LinearLayout infoLayout;

   public final LinearLayout rootView;

   /**
    * Filled from mediaDetails_TextView.
    */
   public final TextView subtitleText;

   public final TextView titleText;

   /**
    * Inflates item_media_header; a missing view aborts with an exception naming it.
    */
   public static ItemTwoCoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off supplies layout params without adding the view.
      // The addView below needs a non-null parent.
      View view = inflater.inflate(R.layout.item_media_header, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.mediaCover_ImageView;
      // For example, if mediaCover_ImageView and mediaBadge_ImageView exist but
      // mediaInfo_LinearLayout does not, missingId holds mediaInfo_LinearLayout and both text
      // lookups are skipped.
      ImageView coverImage = (ImageView) view.findViewById(R.id.mediaCover_ImageView);
      if (coverImage != null) {
         missingId = R.id.mediaBadge_ImageView;
         ImageView badgeImage = (ImageView) view.findViewById(R.id.mediaBadge_ImageView);
         if (badgeImage != null) {
            missingId = R.id.mediaInfo_LinearLayout;
            LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.mediaInfo_LinearLayout);
            if (infoLayout != null) {
               missingId = R.id.mediaTitle_TextView;
               TextView titleText = (TextView) view.findViewById(R.id.mediaTitle_TextView);
               if (titleText != null) {
                  missingId = R.id.mediaDetails_TextView;
                  TextView subtitleText = (TextView) view.findViewById(R.id.mediaDetails_TextView);
                  if (subtitleText != null) {
                     // The root must be a LinearLayout, or the cast throws ClassCastException.
                     // coverImage and badgeImage share a type, so their order here matters.
                     return new ItemTwoCoverBinding((LinearLayout) view, coverImage, badgeImage, infoLayout, titleText, subtitleText);
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. NullPointerException is the type thrown.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public ItemTwoCoverBinding(LinearLayout rootView, ImageView coverImage, ImageView badgeImage, LinearLayout infoLayout, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.coverImage = coverImage;
      this.badgeImage = badgeImage;
      this.infoLayout = infoLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}

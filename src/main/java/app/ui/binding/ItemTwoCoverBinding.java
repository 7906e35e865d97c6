package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one layout so callers read fields instead of repeating lookups; the root
 * layout is what getRoot() hands out.
 */
public final class ItemTwoCoverBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView badgeImage;

   public final ImageView coverImage;

   public final LinearLayout infoLayout;

   public final LinearLayout rootView;

   public final TextView subtitleText;

   public final TextView titleText;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Argument order differs from field order; callers must pass the cover image before the badge
    * image.
    */
   public ItemTwoCoverBinding(LinearLayout rootView, ImageView coverImage, ImageView badgeImage, LinearLayout infoLayout, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.coverImage = coverImage;
      this.badgeImage = badgeImage;
      this.infoLayout = infoLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}

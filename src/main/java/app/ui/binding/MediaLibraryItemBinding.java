/*
 * Binds item_media_library. inflate casts the root to LinearLayout up front, then finds a cover
 * image, a check box, a progress bar and a title text in order. The root fills both rootView and
 * contentLayout, so those fields share one object, and getRoot returns it. A missing view stops
 * the chain and throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class MediaLibraryItemBinding implements androidx.viewbinding.ViewBinding {
   /**
    * When built by inflate, this is the same object as rootView.
    */
   public final LinearLayout contentLayout;

   public final ImageView mediaCover;

   public final CheckBox mediaIsAdd;

   public final ProgressBar mediaProgress;

   public final TextView mediaTitle;

   public final LinearLayout rootView;

   /**
    * Inflates with attach off and then attaches the view manually, so a true attachToParent needs
    * a non-null parent.
    */
   public static MediaLibraryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_media_library, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child view is present.
      LinearLayout contentLayout = (LinearLayout) view;
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.mediaCover_ImageView;
      // For example, if mediaCover_ImageView and mediaIsAdd_CheckBox exist but
      // mediaProgress_ProgressBar does not, the message names mediaProgress_ProgressBar.
      ImageView mediaCover = (ImageView) view.findViewById(R.id.mediaCover_ImageView);
      if (mediaCover != null) {
         missingId = R.id.mediaIsAdd_CheckBox;
         CheckBox mediaIsAdd = (CheckBox) view.findViewById(R.id.mediaIsAdd_CheckBox);
         if (mediaIsAdd != null) {
            missingId = R.id.mediaProgress_ProgressBar;
            ProgressBar mediaProgress = (ProgressBar) view.findViewById(R.id.mediaProgress_ProgressBar);
            if (mediaProgress != null) {
               missingId = R.id.mediaTitle_TextView;
               TextView mediaTitle = (TextView) view.findViewById(R.id.mediaTitle_TextView);
               if (mediaTitle != null) {
                  // The view is cast again for rootView. This cast cannot fail, because the same
                  // object already passed the cast above.
                  return new MediaLibraryItemBinding((LinearLayout) view, contentLayout, mediaCover, mediaIsAdd, mediaProgress, mediaTitle);
               }
            }
         }
      }
      // Reached only when a lookup returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public MediaLibraryItemBinding(LinearLayout rootView, LinearLayout contentLayout, ImageView mediaCover, CheckBox mediaIsAdd, ProgressBar mediaProgress, TextView mediaTitle) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.mediaCover = mediaCover;
      this.mediaIsAdd = mediaIsAdd;
      this.mediaProgress = mediaProgress;
      this.mediaTitle = mediaTitle;
   }
}

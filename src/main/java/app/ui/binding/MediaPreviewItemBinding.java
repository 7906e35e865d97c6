/*
 * Binds item_media_preview, whose root is a CardView cast before any lookup. inflate then finds a
 * cover image, a check box and a progress bar in order. The root fills both rootView and cardView,
 * and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.norreno.mangajap.R;

public final class MediaPreviewItemBinding implements androidx.viewbinding.ViewBinding {
   public final CardView cardView;

   public final ImageView cover;

   public final CheckBox isAdd;

   public final ProgressBar progress;

   public final CardView rootView;

   /**
    * Inflates with attach off, then adds the view to parent when attachToParent is true, which
    * requires a non-null parent.
    */
   public static MediaPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_media_preview, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // A root that is not a CardView throws ClassCastException here, before any child lookup.
      CardView cardView = (CardView) view;
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.mediaCover_ImageView;
      // If the cover is present but mediaIsAdd_CheckBox is not, missingId already holds the check
      // box id and the progress bar lookup is skipped.
      ImageView cover = (ImageView) view.findViewById(R.id.mediaCover_ImageView);
      if (cover != null) {
         missingId = R.id.mediaIsAdd_CheckBox;
         CheckBox isAdd = (CheckBox) view.findViewById(R.id.mediaIsAdd_CheckBox);
         if (isAdd != null) {
            missingId = R.id.mediaProgress_ProgressBar;
            ProgressBar progress = (ProgressBar) view.findViewById(R.id.mediaProgress_ProgressBar);
            if (progress != null) {
               // The same root object goes in as both rootView and cardView.
               return new MediaPreviewItemBinding((CardView) view, cardView, cover, isAdd, progress);
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public MediaPreviewItemBinding(CardView rootView, CardView cardView, ImageView cover, CheckBox isAdd, ProgressBar progress) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.cover = cover;
      this.isAdd = isAdd;
      this.progress = progress;
   }
}

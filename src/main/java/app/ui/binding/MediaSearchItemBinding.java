/*
 * Binds item_media_search. inflate casts the root to LinearLayout, then finds a cover image, a
 * check box and three text views in order. The root fills both rootView and contentLayout, so they
 * share one object. A missing view stops the chain with a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class MediaSearchItemBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout contentLayout;

   /**
    * Filled from mediaMembers_TextView.
    */
   public final TextView members;

   public final ImageView mediaCover;

   public final CheckBox mediaIsAdd;

   public final TextView mediaTitle;

   public final TextView mediaType;

   public final LinearLayout rootView;

   /**
    * Inflates with attach off, then adds the view to parent itself when attachToParent is true, so
    * parent must be non-null then.
    */
   public static MediaSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_media_search, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child exists.
      LinearLayout contentLayout = (LinearLayout) view;
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.mediaCover_ImageView;
      // For example, with the cover, check box and members text present but mediaTitle_TextView
      // missing, the exception names mediaTitle_TextView and mediaType_TextView is never searched.
      ImageView mediaCover = (ImageView) view.findViewById(R.id.mediaCover_ImageView);
      if (mediaCover != null) {
         missingId = R.id.mediaIsAdd_CheckBox;
         CheckBox mediaIsAdd = (CheckBox) view.findViewById(R.id.mediaIsAdd_CheckBox);
         if (mediaIsAdd != null) {
            missingId = R.id.mediaMembers_TextView;
            TextView members = (TextView) view.findViewById(R.id.mediaMembers_TextView);
            if (members != null) {
               missingId = R.id.mediaTitle_TextView;
               TextView mediaTitle = (TextView) view.findViewById(R.id.mediaTitle_TextView);
               if (mediaTitle != null) {
                  missingId = R.id.mediaType_TextView;
                  TextView mediaType = (TextView) view.findViewById(R.id.mediaType_TextView);
                  if (mediaType != null) {
                     // members, mediaTitle and mediaType are all TextView, so their order here
                     // must match the constructor's parameter order.
                     return new MediaSearchItemBinding((LinearLayout) view, contentLayout, mediaCover, mediaIsAdd, members, mediaTitle, mediaType);
                  }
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

   public MediaSearchItemBinding(LinearLayout rootView, LinearLayout contentLayout, ImageView mediaCover, CheckBox mediaIsAdd, TextView members, TextView mediaTitle, TextView mediaType) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.mediaCover = mediaCover;
      this.mediaIsAdd = mediaIsAdd;
      this.members = members;
      this.mediaTitle = mediaTitle;
      this.mediaType = mediaType;
   }
}

/*
 * Binds item_media_search_add. inflate casts the root to LinearLayout first, then finds the
 * subtitle and the title text views. The root fills both rootView and contentLayout, and getRoot
 * returns it. A missing text view ends with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class MediaSearchAddItemBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout contentLayout;

   public final LinearLayout rootView;

   public final TextView subtitle;

   public final TextView title;

   /**
    * Inflates with attach off and attaches the view manually, so a true attachToParent needs a
    * non-null parent.
    */
   public static MediaSearchAddItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_media_search_add, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // The cast happens before any lookup, so a wrong root type throws ClassCastException first.
      LinearLayout contentLayout = (LinearLayout) view;
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.tv_media_subtitle;
      // The subtitle is looked up before the title. If both are missing, only tv_media_subtitle is
      // reported.
      TextView subtitle = (TextView) view.findViewById(R.id.tv_media_subtitle);
      if (subtitle != null) {
         missingId = R.id.tv_media_title;
         TextView title = (TextView) view.findViewById(R.id.tv_media_title);
         if (title != null) {
            // The subtitle comes before the title in the constructor too. Both are TextView, so
            // swapping them would compile.
            return new MediaSearchAddItemBinding((LinearLayout) view, contentLayout, subtitle, title);
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public MediaSearchAddItemBinding(LinearLayout rootView, LinearLayout contentLayout, TextView subtitle, TextView title) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.subtitle = subtitle;
      this.title = title;
   }
}

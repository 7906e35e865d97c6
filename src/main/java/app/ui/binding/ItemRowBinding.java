/*
 * Binds the item_media_summary layout. inflate finds an inner LinearLayout and then a TextView,
 * and wraps them together with the LinearLayout root. If either view is missing, it throws instead
 * of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {
   public final TextView captionText;

   public final LinearLayout contentLayout;

   public final LinearLayout rootView;

   /**
    * Inflates item_media_summary; a missing view aborts with an exception naming it.
    */
   public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off supplies layout params. Attaching happens next
      // and needs a non-null parent.
      View view = inflater.inflate(R.layout.item_media_summary, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.summary_LinearLayout;
      // If summary_LinearLayout is absent, missingId still holds its id and summary_TextView is
      // never looked up.
      LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.summary_LinearLayout);
      if (contentLayout != null) {
         missingId = R.id.summary_TextView;
         TextView captionText = (TextView) view.findViewById(R.id.summary_TextView);
         if (captionText != null) {
            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is of another type.
            return new ItemRowBinding((LinearLayout) view, contentLayout, captionText);
         }
      }
      // Reached only when one of the two lookups returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public ItemRowBinding(LinearLayout rootView, LinearLayout contentLayout, TextView captionText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.captionText = captionText;
   }
}

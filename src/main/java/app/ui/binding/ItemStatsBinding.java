/*
 * Binds the item_people_discover layout, whose root is a CardView. inflate finds two text views
 * and three image views in order, and builds the binding only when all five exist. titleText and
 * subtitleText come from peopleName_TextView and peopleMore_TextView, and image1 to image3 come
 * from the three numbered peopleStaff image views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norreno.mangajap.R;

public final class ItemStatsBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView image1;

   public final ImageView image2;

   public final ImageView image3;

   public final CardView rootView;

   public final TextView subtitleText;

   public final TextView titleText;

   /**
    * Inflates item_people_discover; a missing view aborts with an exception naming it.
    */
   public static ItemStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off lets the inflater take layout params from
      // parent. The addView below needs parent to be non-null when attachToParent is true.
      View view = inflater.inflate(R.layout.item_people_discover, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.peopleName_TextView;
      // missingId moves ahead of each lookup. For example, with both text views and
      // peopleStaff1_ImageView present but peopleStaff2_ImageView missing, the message names
      // peopleStaff2_ImageView and the third image is never searched.
      TextView titleText = (TextView) view.findViewById(R.id.peopleName_TextView);
      if (titleText != null) {
         missingId = R.id.peopleMore_TextView;
         TextView subtitleText = (TextView) view.findViewById(R.id.peopleMore_TextView);
         if (subtitleText != null) {
            missingId = R.id.peopleStaff1_ImageView;
            ImageView image1 = (ImageView) view.findViewById(R.id.peopleStaff1_ImageView);
            if (image1 != null) {
               missingId = R.id.peopleStaff2_ImageView;
               ImageView image2 = (ImageView) view.findViewById(R.id.peopleStaff2_ImageView);
               if (image2 != null) {
                  missingId = R.id.peopleStaff3_ImageView;
                  ImageView image3 = (ImageView) view.findViewById(R.id.peopleStaff3_ImageView);
                  if (image3 != null) {
                     // The root must be a CardView, or the cast throws ClassCastException. The
                     // three images are passed in their numbered order.
                     return new ItemStatsBinding((CardView) view, titleText, subtitleText, image1, image2, image3);
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. The message uses the resource name of the id
      // stored last.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public ItemStatsBinding(CardView rootView, TextView titleText, TextView subtitleText, ImageView image1, ImageView image2, ImageView image3) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.image1 = image1;
      this.image2 = image2;
      this.image3 = image3;
   }
}

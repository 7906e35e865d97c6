/*
 * Binds the item_review layout. inflate finds an image, a circular avatar, an info LinearLayout
 * and three text views in order, and returns the binding only when all six exist. The text fields
 * map name to reviewUser_TextView, subtitle to reviewDate_TextView and detail to
 * reviewContent_TextView, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.norreno.mangajap.R;

public final class ItemProfileBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Found under reviewUser_CircleImageView. The layout view must be a CircleImageView for the
    * cast in inflate to pass.
    */
   public final CircleImageView avatar;

   public final TextView detail;

   /**
    * Filled from reviewEdit_ImageView.
    */
   public final ImageView image;

   public final LinearLayout infoLayout;

   public final TextView name;

   public final LinearLayout rootView;

   public final TextView subtitle;

   /**
    * Inflates item_review; a missing view aborts with an exception naming it.
    */
   public static ItemProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off takes layout params from parent without adding
      // the view. The addView step needs a non-null parent when attachToParent is true.
      View view = inflater.inflate(R.layout.item_review, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.reviewEdit_ImageView;
      // The chain begins with the image. If reviewEdit_ImageView is present but
      // reviewUser_CircleImageView is not, for example, missingId already holds the avatar id and
      // the exception names it.
      ImageView image = (ImageView) view.findViewById(R.id.reviewEdit_ImageView);
      if (image != null) {
         missingId = R.id.reviewUser_CircleImageView;
         CircleImageView avatar = (CircleImageView) view.findViewById(R.id.reviewUser_CircleImageView);
         if (avatar != null) {
            missingId = R.id.review_LinearLayout;
            LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.review_LinearLayout);
            if (infoLayout != null) {
               missingId = R.id.reviewUser_TextView;
               TextView name = (TextView) view.findViewById(R.id.reviewUser_TextView);
               if (name != null) {
                  missingId = R.id.reviewDate_TextView;
                  TextView subtitle = (TextView) view.findViewById(R.id.reviewDate_TextView);
                  if (subtitle != null) {
                     missingId = R.id.reviewContent_TextView;
                     TextView detail = (TextView) view.findViewById(R.id.reviewContent_TextView);
                     if (detail != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        // Arguments follow the lookup order.
                        return new ItemProfileBinding((LinearLayout) view, image, avatar, infoLayout, name, subtitle, detail);
                     }
                  }
               }
            }
         }
      }
      // Reached only after a null lookup. The stored id is turned into its resource name for the
      // message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public ItemProfileBinding(LinearLayout rootView, ImageView image, CircleImageView avatar, LinearLayout infoLayout, TextView name, TextView subtitle, TextView detail) {
      this.rootView = rootView;
      this.image = image;
      this.avatar = avatar;
      this.infoLayout = infoLayout;
      this.name = name;
      this.subtitle = subtitle;
      this.detail = detail;
   }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for a profile item with a circular avatar, a plain image and three texts.
 */
public final class ItemProfileBinding implements androidx.viewbinding.ViewBinding {
   public final CircleImageView avatar;

   public final TextView detail;

   public final ImageView image;

   public final LinearLayout infoLayout;

   public final TextView name;

   public final LinearLayout rootView;

   public final TextView subtitle;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Plain image precedes avatar; name, subtitle and detail are three TextViews whose order the
    * compiler does not check.
    */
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

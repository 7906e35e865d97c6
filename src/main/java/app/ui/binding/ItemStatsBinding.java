package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding for a stats card holding a title, a subtitle and three images.
 */
public final class ItemStatsBinding implements androidx.viewbinding.ViewBinding {
   public final ImageView image1;

   public final ImageView image2;

   public final ImageView image3;

   public final CardView rootView;

   public final TextView subtitleText;

   public final TextView titleText;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * The three images share one type, so their order is not checked at compile time.
    */
   public ItemStatsBinding(CardView rootView, TextView titleText, TextView subtitleText, ImageView image1, ImageView image2, ImageView image3) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.image1 = image1;
      this.image2 = image2;
      this.image3 = image3;
   }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for a row layout: an outer root, an inner content layout and a caption.
 */
public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {
   public final TextView captionText;

   public final LinearLayout contentLayout;

   public final LinearLayout rootView;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Root and content are distinct layouts here, unlike the item bindings that reuse the root as
    * content.
    */
   public ItemRowBinding(LinearLayout rootView, LinearLayout contentLayout, TextView captionText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.captionText = captionText;
   }
}

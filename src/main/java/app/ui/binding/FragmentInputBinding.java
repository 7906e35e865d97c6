package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for an input screen with two text input layouts and a nested empty-state binding.
 */
public final class FragmentInputBinding implements d0.d0.a {
   public final EmptyStateBinding emptyState;

   public final TextView footerText;

   public final TextInputLayout inputLayout1;

   public final TextInputLayout inputLayout2;

   public final RelativeLayout rootView;

   public final TextView titleText;

   @Override
   public View a() {
      return this.rootView;
   }

   /**
    * Both input layouts share one type, so passing them in the wrong order is not caught at
    * compile time.
    */
   public FragmentInputBinding(RelativeLayout rootView, TextView titleText, EmptyStateBinding emptyState, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextView footerText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.emptyState = emptyState;
      this.inputLayout1 = inputLayout1;
      this.inputLayout2 = inputLayout2;
      this.footerText = footerText;
   }
}

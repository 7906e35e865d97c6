package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a filter screen with three text input layouts and a nested empty-state binding.
 */
public final class FragmentFilterBinding implements d0.d0.a {
   public final EmptyStateBinding emptyState;

   public final TextInputLayout inputLayout1;

   public final TextInputLayout inputLayout2;

   public final TextInputLayout inputLayout3;

   public final TextView messageText;

   public final RelativeLayout rootView;

   @Override
   public View a() {
      return this.rootView;
   }

   /**
    * The three input layouts share one type, so their argument order is not checked at compile
    * time.
    */
   public FragmentFilterBinding(RelativeLayout rootView, EmptyStateBinding emptyState, TextView messageText, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3) {
      this.rootView = rootView;
      this.emptyState = emptyState;
      this.messageText = messageText;
      this.inputLayout1 = inputLayout1;
      this.inputLayout2 = inputLayout2;
      this.inputLayout3 = inputLayout3;
   }
}

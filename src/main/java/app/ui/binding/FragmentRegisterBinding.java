/*
 * Inflates fragment_register and checks five views in order: the empty-state container, the
 * register button, then the email, password and pseudo input layouts. Each lookup runs only after
 * the previous one succeeded, so a binding returned by inflate never holds a null view. getRoot
 * returns the root RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norreno.mangajap.R;

/**
 * Binding for the register screen with three text input layouts and a nested empty-state binding.
 */
public final class FragmentRegisterBinding implements androidx.viewbinding.ViewBinding {
   public final EmptyStateBinding emptyState;

   public final TextInputLayout inputLayout1;

   public final TextInputLayout inputLayout2;

   public final TextInputLayout inputLayout3;

   /**
    * Filled from the view with id register_Button, read as a TextView.
    */
   public final TextView messageText;

   public final RelativeLayout rootView;

   /**
    * Inflates fragment_register; a missing view aborts with an exception naming it.
    */
   public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off lets the inflater take layout params from
      // parent. The addView step then needs parent to be non-null when attachToParent is true.
      View view = inflater.inflate(R.layout.fragment_register, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.emptyState;
      // missingId is moved before each lookup, so the first absent view is reported. For example,
      // with emptyState and register_Button present but email_TextInputLayout missing, the message
      // names email_TextInputLayout.
      ConstraintLayout emptyState = (ConstraintLayout) view.findViewById(R.id.emptyState);
      if (emptyState != null) {
         missingId = R.id.register_Button;
         // The view found under register_Button is stored in messageText. The cast only needs that
         // view to be a TextView or a subclass.
         TextView messageText = (TextView) view.findViewById(R.id.register_Button);
         if (messageText != null) {
            missingId = R.id.email_TextInputLayout;
            TextInputLayout inputLayout1 = (TextInputLayout) view.findViewById(R.id.email_TextInputLayout);
            if (inputLayout1 != null) {
               missingId = R.id.password_TextInputLayout;
               TextInputLayout inputLayout2 = (TextInputLayout) view.findViewById(R.id.password_TextInputLayout);
               if (inputLayout2 != null) {
                  missingId = R.id.pseudo_TextInputLayout;
                  TextInputLayout inputLayout3 = (TextInputLayout) view.findViewById(R.id.pseudo_TextInputLayout);
                  if (inputLayout3 != null) {
                     // The constructor takes emptyState before messageText, unlike the lookup
                     // order. inputLayout1, 2 and 3 map to the email, password and pseudo layouts
                     // in that order.
                     return new FragmentRegisterBinding((RelativeLayout) view, new EmptyStateBinding(emptyState, emptyState), messageText, inputLayout1, inputLayout2, inputLayout3);
                  }
               }
            }
         }
      }
      // Reached only after a null lookup. The exception is NullPointerException, with the resource
      // name of the id stored last.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public FragmentRegisterBinding(RelativeLayout rootView, EmptyStateBinding emptyState, TextView messageText, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3) {
      this.rootView = rootView;
      this.emptyState = emptyState;
      this.messageText = messageText;
      this.inputLayout1 = inputLayout1;
      this.inputLayout2 = inputLayout2;
      this.inputLayout3 = inputLayout3;
   }
}

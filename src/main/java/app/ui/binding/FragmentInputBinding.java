/*
 * Binds the fragment_login layout into typed fields. inflate runs five lookups in a fixed order,
 * each nested inside the success of the one before, and builds the binding only when all of them
 * succeed. The empty-state container is wrapped in an EmptyStateBinding, and getRoot returns the
 * root RelativeLayout. A caller gets either a binding whose views are all filled or an exception,
 * never a partly filled result.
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

public final class FragmentInputBinding implements androidx.viewbinding.ViewBinding {
   public final EmptyStateBinding emptyState;

   public final TextView tvLoginForgotPassword;

   public final TextInputLayout inputLayout1;

   public final TextInputLayout inputLayout2;

   public final RelativeLayout rootView;

   public final TextView btnLogin;

   /**
    * Inflates fragment_login; a missing view aborts with an exception naming it.
    */
   public static FragmentInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach off lets the inflater take layout params from it. The explicit
      // addView then attaches the view, so a null parent with attachToParent true throws
      // NullPointerException.
      View view = inflater.inflate(R.layout.fragment_login, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.emptyState;
      // For example, if emptyState and email_TextInputLayout are found but
      // password_TextInputLayout is not, missingId holds the password id when the chain falls
      // through. The later button lookups never run.
      ConstraintLayout emptyState = (ConstraintLayout) view.findViewById(R.id.emptyState);
      if (emptyState != null) {
         missingId = R.id.email_TextInputLayout;
         TextInputLayout inputLayout1 = (TextInputLayout) view.findViewById(R.id.email_TextInputLayout);
         if (inputLayout1 != null) {
            missingId = R.id.password_TextInputLayout;
            TextInputLayout inputLayout2 = (TextInputLayout) view.findViewById(R.id.password_TextInputLayout);
            if (inputLayout2 != null) {
               missingId = R.id.login_Button;
               // login_Button is read as a TextView, so the cast passes for any TextView or
               // subclass in the layout.
               TextView btnLogin = (TextView) view.findViewById(R.id.login_Button);
               if (btnLogin != null) {
                  missingId = R.id.forgotPassword_TextView;
                  TextView tvLoginForgotPassword = (TextView) view.findViewById(R.id.forgotPassword_TextView);
                  if (tvLoginForgotPassword != null) {
                     // The constructor order differs from the lookup order: btnLogin goes second,
                     // ahead of the wrapped emptyState. The RelativeLayout cast throws
                     // ClassCastException if the layout root is of another type.
                     return new FragmentInputBinding((RelativeLayout) view, btnLogin, new EmptyStateBinding(emptyState, emptyState), inputLayout1, inputLayout2, tvLoginForgotPassword);
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. getResourceName turns the stored id into its
      // resource name for the message. The exception type is NullPointerException even though no
      // null was dereferenced.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public FragmentInputBinding(RelativeLayout rootView, TextView btnLogin, EmptyStateBinding emptyState, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextView tvLoginForgotPassword) {
      this.rootView = rootView;
      this.btnLogin = btnLogin;
      this.emptyState = emptyState;
      this.inputLayout1 = inputLayout1;
      this.inputLayout2 = inputLayout2;
      this.tvLoginForgotPassword = tvLoginForgotPassword;
   }
}

/*
 * Binds the fragment_review_save layout. inflate builds the view tree, then looks up the loading
 * container and the edit text in turn, and returns a binding only once both exist. The loading
 * container is wrapped in a LoadingStateBinding, and the root RelativeLayout backs getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.norreno.mangajap.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentEditBinding implements androidx.viewbinding.ViewBinding {
   public final EditText editText;

   public final LoadingStateBinding loadingState;

   public final RelativeLayout rootView;

   /**
    * Inflates fragment_review_save; a missing view aborts with an exception naming it.
    */
   public static FragmentEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach set to false lets the inflater take layout params
      // from parent without adding the view. The addView below does the attaching, so parent must
      // be non-null whenever attachToParent is true.
      View view = inflater.inflate(R.layout.fragment_review_save, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.isLoading;
      // missingId is moved ahead of each lookup, so the first absent view is the one reported. For
      // example, if isLoading is found but review_EditText is not, the exception names
      // review_EditText.
      ConstraintLayout loadingState = (ConstraintLayout) view.findViewById(R.id.isLoading);
      if (loadingState != null) {
         missingId = R.id.review_EditText;
         EditText editText = (EditText) view.findViewById(R.id.review_EditText);
         if (editText != null) {
            // The same ConstraintLayout is passed as both LoadingStateBinding arguments. The root
            // cast throws ClassCastException if the layout's top view is not a RelativeLayout.
            return new FragmentEditBinding((RelativeLayout) view, new LoadingStateBinding(loadingState, loadingState), editText);
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public FragmentEditBinding(RelativeLayout rootView, LoadingStateBinding loadingState, EditText editText) {
      this.rootView = rootView;
      this.loadingState = loadingState;
      this.editText = editText;
   }
}

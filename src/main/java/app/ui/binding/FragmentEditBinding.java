package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Binding for an edit screen: one edit text over a nested loading binding.
 */
public final class FragmentEditBinding implements androidx.viewbinding.ViewBinding {
   public final EditText editText;

   public final LoadingStateBinding loadingState;

   public final RelativeLayout rootView;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * The loading binding precedes the edit text in argument order.
    */
   public FragmentEditBinding(RelativeLayout rootView, LoadingStateBinding loadingState, EditText editText) {
      this.rootView = rootView;
      this.loadingState = loadingState;
      this.editText = editText;
   }
}

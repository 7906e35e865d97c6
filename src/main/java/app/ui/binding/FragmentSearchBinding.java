package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a search screen: a recycler view with a nested loading binding.
 */
public final class FragmentSearchBinding implements androidx.viewbinding.ViewBinding {
   public final LoadingStateBinding loadingState;

   public final RecyclerView recyclerView;

   public final RelativeLayout rootView;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * References are stored as given with no null check.
    */
   public FragmentSearchBinding(RelativeLayout rootView, LoadingStateBinding loadingState, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.loadingState = loadingState;
      this.recyclerView = recyclerView;
   }
}

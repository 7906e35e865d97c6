/*
 * Builds the binding for fragment_follow. inflate looks up the loading container and then the
 * recycler view, recording each id before its lookup, and wraps them together with the root
 * RelativeLayout. The loading container goes into a LoadingStateBinding as both its root and its
 * inner view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norreno.mangajap.R;

/**
 * Binding for the follow screen: a recycler view with a nested loading binding.
 */
public final class FragmentFollowBinding implements androidx.viewbinding.ViewBinding {
   public final LoadingStateBinding loadingState;

   public final RecyclerView recyclerView;

   public final RelativeLayout rootView;

   /**
    * Inflates fragment_follow; a missing view aborts with an exception naming it.
    */
   public static FragmentFollowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so the returned view is the layout root itself; addView then
      // attaches it only when asked.
      View view = inflater.inflate(R.layout.fragment_follow, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.isLoading;
      ConstraintLayout loadingState = (ConstraintLayout) view.findViewById(R.id.isLoading);
      if (loadingState != null) {
         missingId = R.id.follow_RecyclerView;
         RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.follow_RecyclerView);
         if (recyclerView != null) {
            // Reached only when both lookups succeeded; the root must be a RelativeLayout, or the
            // cast throws ClassCastException.
            return new FragmentFollowBinding((RelativeLayout) view, new LoadingStateBinding(loadingState, loadingState), recyclerView);
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public FragmentFollowBinding(RelativeLayout rootView, LoadingStateBinding loadingState, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.loadingState = loadingState;
      this.recyclerView = recyclerView;
   }
}

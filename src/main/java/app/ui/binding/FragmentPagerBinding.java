/*
 * Binds the fragment_pager layout. inflate finds the loading container, a FrameLayout and a
 * TabLayout in that order, and builds the binding once all three exist. The loading container is
 * wrapped in a LoadingStateBinding, and getRoot returns the root RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentPagerBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout frameContainer;

   public final LoadingStateBinding loadingState;

   public final RelativeLayout rootView;

   public final TabLayout tabLayout;

   /**
    * Inflates fragment_pager; a missing view aborts with an exception naming it.
    */
   public static FragmentPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off supplies layout params without adding the view.
      // The addView below attaches it, which needs a non-null parent.
      View view = inflater.inflate(R.layout.fragment_pager, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.isLoading;
      // The first missing view wins. For example, if isLoading and pager_FrameLayout exist but
      // pager_TabLayout does not, missingId ends as pager_TabLayout and that name appears in the
      // exception.
      ConstraintLayout loadingState = (ConstraintLayout) view.findViewById(R.id.isLoading);
      if (loadingState != null) {
         missingId = R.id.pager_FrameLayout;
         FrameLayout frameContainer = (FrameLayout) view.findViewById(R.id.pager_FrameLayout);
         if (frameContainer != null) {
            missingId = R.id.pager_TabLayout;
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.pager_TabLayout);
            if (tabLayout != null) {
               // The found ConstraintLayout is passed as both LoadingStateBinding arguments.
               // Casting the root to RelativeLayout throws ClassCastException if the layout's top
               // view is of another type.
               return new FragmentPagerBinding((RelativeLayout) view, new LoadingStateBinding(loadingState, loadingState), frameContainer, tabLayout);
            }
         }
      }
      // Reached only after a lookup returned null. The message carries the resource name of the id
      // that was stored last.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public FragmentPagerBinding(RelativeLayout rootView, LoadingStateBinding loadingState, FrameLayout frameContainer, TabLayout tabLayout) {
      this.rootView = rootView;
      this.loadingState = loadingState;
      this.frameContainer = frameContainer;
      this.tabLayout = tabLayout;
   }
}

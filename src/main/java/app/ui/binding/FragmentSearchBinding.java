/*
 * Inflates fragment_search and finds the loading container, the search EditText, a FrameLayout, a
 * TabLayout and a Toolbar, in that order, before building the binding. Any missing view stops the
 * chain and raises an exception named after it. The loading container is wrapped in a
 * LoadingStateBinding, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.R;

/**
 * Binding for the search screen; its root field is toolbarLayout, not rootView.
 */
public final class FragmentSearchBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout frameContainer;

   /**
    * Wraps the ConstraintLayout with id isLoading that inflate finds.
    */
   public final LoadingStateBinding isLoading;

   public final EditText searchText;

   public final TabLayout tabLayout;

   public final Toolbar toolbar;

   public final LinearLayout toolbarLayout;


   /**
    * Inflates fragment_search; a missing view aborts with an exception naming it.
    */
   public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but with attach off supplies layout params only. The addView below
      // does the attaching and needs a non-null parent.
      View view = inflater.inflate(R.layout.fragment_search, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.isLoading;
      // The chain stops at the first null. For example, a layout lacking both search_TabLayout and
      // search_Toolbar reports only search_TabLayout.
      ConstraintLayout isLoading = (ConstraintLayout) view.findViewById(R.id.isLoading);
      if (isLoading != null) {
         missingId = R.id.search_EditText;
         EditText searchText = (EditText) view.findViewById(R.id.search_EditText);
         if (searchText != null) {
            missingId = R.id.search_FrameLayout;
            FrameLayout frameContainer = (FrameLayout) view.findViewById(R.id.search_FrameLayout);
            if (frameContainer != null) {
               missingId = R.id.search_TabLayout;
               TabLayout tabLayout = (TabLayout) view.findViewById(R.id.search_TabLayout);
               if (tabLayout != null) {
                  missingId = R.id.search_Toolbar;
                  // This Toolbar is the AndroidX appcompat class, so a platform
                  // android.widget.Toolbar in the layout would fail this cast with
                  // ClassCastException.
                  Toolbar toolbar = (Toolbar) view.findViewById(R.id.search_Toolbar);
                  if (toolbar != null) {
                     // The whole inflated view is cast to LinearLayout and becomes toolbarLayout,
                     // which getRoot returns.
                     return new FragmentSearchBinding((LinearLayout) view, new LoadingStateBinding(isLoading, isLoading), searchText, frameContainer, tabLayout, toolbar);
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      // Reached only when a lookup returned null. The message uses the resource name of the id
      // being looked up at that point.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.toolbarLayout;
   }

   public FragmentSearchBinding(LinearLayout toolbarLayout, LoadingStateBinding isLoading, EditText searchText, FrameLayout frameContainer, TabLayout tabLayout, Toolbar toolbar) {
      this.toolbarLayout = toolbarLayout;
      this.isLoading = isLoading;
      this.searchText = searchText;
      this.frameContainer = frameContainer;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
   }
}

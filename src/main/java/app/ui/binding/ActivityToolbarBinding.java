package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

/**
 * Toolbar screen binding; its root field is toolbarLayout, not rootView.
 */
public final class ActivityToolbarBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout frameContainer;

   public final LoadingStateBinding loadingState;

   public final EditText searchText;

   public final TabLayout tabLayout;

   public final Toolbar toolbar;

   public final LinearLayout toolbarLayout;

   /**
    * Returns toolbarLayout, the outer layout, not the Toolbar widget.
    */
   @Override
   public View getRoot() {
      return this.toolbarLayout;
   }

   /**
    * The toolbar widget comes last in argument order and is distinct from the root layout.
    */
   public ActivityToolbarBinding(LinearLayout toolbarLayout, LoadingStateBinding loadingState, EditText searchText, FrameLayout frameContainer, TabLayout tabLayout, Toolbar toolbar) {
      this.toolbarLayout = toolbarLayout;
      this.loadingState = loadingState;
      this.searchText = searchText;
      this.frameContainer = frameContainer;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
   }
}

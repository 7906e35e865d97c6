package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a pager screen: tabs above a frame container, with a nested loading binding.
 */
public final class FragmentPagerBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout frameContainer;

   public final LoadingStateBinding loadingState;

   public final RelativeLayout rootView;

   public final TabLayout tabLayout;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Loading state comes before the frame container and tab layout in argument order.
    */
   public FragmentPagerBinding(RelativeLayout rootView, LoadingStateBinding loadingState, FrameLayout frameContainer, TabLayout tabLayout) {
      this.rootView = rootView;
      this.loadingState = loadingState;
      this.frameContainer = frameContainer;
      this.tabLayout = tabLayout;
   }
}

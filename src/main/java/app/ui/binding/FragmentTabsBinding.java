package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tabbed screen holding two progress bars plus nested loading and empty bindings.
 */
public final class FragmentTabsBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout contentLayout;

   public final EmptyStateBinding emptyState;

   public final FrameLayout frameContainer;

   public final ImageView imageView;

   public final LoadingStateBinding loadingState;

   public final TextView messageText;

   public final ProgressBar progressBar;

   public final RelativeLayout rootView;

   public final ProgressBar secondProgressBar;

   public final TabLayout tabLayout;

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * The two progress bars are separate parameters of the same type; progressBar comes fourth and
    * secondProgressBar ninth.
    */
   public FragmentTabsBinding(RelativeLayout rootView, LinearLayout contentLayout, ImageView imageView, ProgressBar progressBar, TextView messageText, LoadingStateBinding loadingState, EmptyStateBinding emptyState, FrameLayout frameContainer, ProgressBar secondProgressBar, TabLayout tabLayout) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.imageView = imageView;
      this.progressBar = progressBar;
      this.messageText = messageText;
      this.loadingState = loadingState;
      this.emptyState = emptyState;
      this.frameContainer = frameContainer;
      this.secondProgressBar = secondProgressBar;
      this.tabLayout = tabLayout;
   }
}
